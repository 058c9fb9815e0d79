/*
 * Marks a declined payment; Spring answers an uncaught throw with HTTP 402 Payment Required.
 */
package com.syrolia.telerik.paymmentprovider.exception;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(HttpStatus.PAYMENT_REQUIRED)
public class InsufficientFundsException extends RuntimeException
{
}
