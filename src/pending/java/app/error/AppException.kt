package app.error

abstract class AppException(val code: Int, val errorMessage: String) :
    RuntimeException("$errorMessage ($code)")
