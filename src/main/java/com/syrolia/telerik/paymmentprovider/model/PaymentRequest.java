/*
 * Binds the payment amount from a request body, and validation rejects an amount that is missing,
 * zero or negative.
 */
package com.syrolia.telerik.paymmentprovider.model;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Positive;

public class PaymentRequest
{
    @NotNull
    @Positive
    private BigDecimal amount;

    public void setAmount(BigDecimal amount)
    {
        this.amount = amount;
    }
}
