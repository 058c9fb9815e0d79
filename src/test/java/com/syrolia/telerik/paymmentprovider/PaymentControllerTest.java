/*
 * Drives POST /payment through MockMvc in a full application context. A primary Random bean
 * returns the static roll from nextInt, so each call decides the outcome. The pay helper sets the
 * roll, sends a JSON amount with an optional X-Api-Key header and returns the HTTP status. A
 * nested class starts a second context with forceInsufficientFunds set to true.
 */
package com.syrolia.telerik.paymmentprovider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.Random;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.TestConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Primary;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class PaymentControllerTest {
    /**
     * The field is static so the Random bean, built once per context, sees the value set by the
     * latest pay call.
     */
    static int roll;

    @Autowired
    MockMvc mockMvc;

    @TestConfiguration
    static class FixedRoll {
        @Bean
        @Primary
        Random fixedRandom() {
            return new Random() {
                @Override
                public int nextInt(int bound) {
                    // Ignores bound, so any fixed roll is returned unchanged.
                    return roll;
                }
            };
        }
    }

    int pay(String apiKey, String amount, int fixedRoll) throws Exception {
        roll = fixedRoll;
        // The amount is spliced in raw, so "null" yields a JSON null rather than a string.
        var request = post("/payment").contentType("application/json").content("{\"amount\": " + amount + "}");
        // A null key omits the header, while an empty key still sends it, and the tests expect 401
        // for both.
        return mockMvc.perform(apiKey == null ? request : request.header("X-Api-Key", apiKey)).andReturn().getResponse().getStatus();
    }

    @Test
    void paymentIsAcceptedUnlessTheRollIsNine() throws Exception {
        assertEquals(200, pay("key", "12.50", 8));
        assertEquals(402, pay("key", "12.50", 9));
    }

    @Test
    void invalidAmountOrApiKeyIsRejected() throws Exception {
        assertEquals(400, pay("key", "null", 0));
        assertEquals(400, pay("key", "0", 0));
        assertEquals(401, pay(null, "1", 0));
        assertEquals(401, pay("", "1", 0));
    }

    @Nested
    @SpringBootTest(properties = "forceInsufficientFunds=true")
    class ForcedInsufficientFunds {
        @Test
        void everyPaymentFails(@Autowired MockMvc forcedMockMvc) throws Exception {
            // Replaces the outer mockMvc so that pay sends requests to the forced context.
            mockMvc = forcedMockMvc;
            assertEquals(402, pay("key", "1", 0));
        }
    }
}
