/*
 * Serves POST /payment as a simulated payment endpoint that never returns a body. A request whose
 * body passes validation must carry a non-empty X-Api-Key header, or it fails with 401. Otherwise
 * it fails with 402 on every call when forced by configuration, or at random when not. The
 * remaining calls end with an empty success response.
 */
package com.syrolia.telerik.paymmentprovider.controller;

import com.syrolia.telerik.paymmentprovider.exception.InsufficientFundsException;
import com.syrolia.telerik.paymmentprovider.exception.InvalidApiKeyExcpetion;
import com.syrolia.telerik.paymmentprovider.model.PaymentRequest;

import java.util.Random;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("payment")
public class PaymentController
{
    /**
     * Comes from the forceInsufficientFunds property, and the placeholder has no default, so the
     * property must be defined for the controller to be created.
     */
    @Value("${forceInsufficientFunds}")
    private boolean forceInsufficientFunds;

    private Random random;

    /**
     * Receives the Random bean from the application class, so all requests draw from one
     * generator.
     */
    public PaymentController(Random random)
    {
        this.random = random;
    }

    @PostMapping
    public void createPayment(@Valid @RequestBody PaymentRequest paymentRequest, @RequestHeader(name = "X-Api-Key", required = false) String apiKey)
    {
        // Because the header is optional, a missing header arrives as null. Null and an empty
        // string both give 401, while any other value, even whitespace, passes with no further
        // check.
        if (StringUtils.isEmpty(apiKey)){
            throw new InvalidApiKeyExcpetion();
        }

        // Roughly one payment in ten fails, unless failure is forced by configuration
        if (forceInsufficientFunds || random.nextInt(10) == 9){
            // The exception's status annotation turns this into a 402 response.
            throw new InsufficientFundsException();
        }
    }
}
