/*
 * Wraps an email API instance; calling the holder returns that instance.
 */
package app.wrap

import email2.EmailApi

class RefHolder(val inner: EmailApi) {
    operator fun invoke(): EmailApi = inner
}
