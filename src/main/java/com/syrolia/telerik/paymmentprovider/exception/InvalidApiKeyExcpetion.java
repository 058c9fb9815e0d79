package com.syrolia.telerik.paymmentprovider.exception;

public class InvalidApiKeyExcpetion extends RuntimeException
{
}
