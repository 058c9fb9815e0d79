/*
 * Runs at most once per request, before filters with a higher order value. It replaces the
 * incoming request with a CachedBodyHttpServletRequest wrapper and passes that on, so later
 * filters and the controller get the wrapper instead of the original.
 */
package com.syrolia.telerik.paymmentprovider.filter;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;
import org.springframework.web.filter.OncePerRequestFilter;

@Component
@Order(1)
public class CachingRequestFilter extends OncePerRequestFilter {
    //Caching of the Request Body
    @Override
    protected void doFilterInternal(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse, FilterChain filterChain) throws ServletException, IOException {
        // The request only continues down the chain through this call, and the response is passed
        // through unchanged.
        doFilter(new CachedBodyHttpServletRequest(httpServletRequest), httpServletResponse, filterChain);
    }
}
