package com.syrolia.telerik.paymmentprovider.exception;

public class InsufficientFundsException extends RuntimeException
{
}
