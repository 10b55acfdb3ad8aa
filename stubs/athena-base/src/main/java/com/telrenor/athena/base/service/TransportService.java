/*
 * Stand-in for the athena base library, which can't be had: posts requests over HTTP with
 * Spring's RestTemplate and turns every failure into a TransportException.
 */
package com.telrenor.athena.base.service;

import com.telrenor.athena.base.exception.TransportException;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestClientResponseException;
import org.springframework.web.client.RestTemplate;

@Service
public class TransportService {

    private final RestTemplate restTemplate = new RestTemplate();

    /**
     * Base URLs of the registered services, by name.
     */
    private final Map<String, String> services = new ConcurrentHashMap<>();

    public void registerService(String url, String name) {
        services.put(name, url);
    }

    /**
     * Posts body as JSON. A null responseType leaves the answer unread and returns null;
     * ResponseEntity.class returns the whole ResponseEntity&lt;byte[]&gt;.
     */
    public <T> T executePost(String url, Object body, Map<String, String> headers, Class<T> responseType,
            Map<String, ?> uriVariables) throws TransportException {
        return post(url, body, headers, MediaType.APPLICATION_JSON, responseType, uriVariables);
    }

    /**
     * Posts formData as a multipart form.
     */
    public <T> T executePost(String url, Map<String, String> headers, MultiValueMap<String, Object> formData,
            Class<T> responseType, Map<String, ?> uriVariables) throws TransportException {
        return post(url, formData, headers, MediaType.MULTIPART_FORM_DATA, responseType, uriVariables);
    }

    @SuppressWarnings("unchecked")
    private <T> T post(String url, Object body, Map<String, String> headers, MediaType contentType,
            Class<T> responseType, Map<String, ?> uriVariables) throws TransportException {
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.setContentType(contentType);
        headers.forEach(httpHeaders::set);
        HttpEntity<Object> request = new HttpEntity<>(body, httpHeaders);
        Map<String, ?> variables = uriVariables == null ? Collections.emptyMap() : uriVariables;
        try {
            if (responseType == null) {
                restTemplate.exchange(url, HttpMethod.POST, request, Void.class, variables);
                return null;
            }
            if (responseType == ResponseEntity.class) {
                return (T) restTemplate.exchange(url, HttpMethod.POST, request, byte[].class, variables);
            }
            return restTemplate.postForObject(url, request, responseType, variables);
        } catch (RestClientResponseException e) {
            throw new TransportException(e.getMessage(), e.getRawStatusCode(), e);
        } catch (RestClientException e) {
            throw new TransportException(e.getMessage(), 0, e);
        }
    }
}
