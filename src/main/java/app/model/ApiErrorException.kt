/*
 * Wraps server error details (ExceptionData) in an unchecked exception with an empty message.
 */
package app.model

import com.welmetor.yogaclub.domain.entity.ExceptionData

class ApiErrorException(val errors: ExceptionData) : RuntimeException("", null)
