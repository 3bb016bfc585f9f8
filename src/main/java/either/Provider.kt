package either

interface Provider<T> {

    fun provideValue(): T

}
