/*
 * Sends document service requests as HTTP POSTs through a shared TransportService, each to a path
 * under one base URL and with the same pair of headers. register must run before any request
 * method, because it stores the caller's source name and password, builds the base URL, registers
 * it with the transport under a fixed key and fills the header map that every later call reuses.
 * The request methods differ only in the endpoint path and in how the response is mapped.
 */
package com.telrenor.docs.client.service.impl;

import com.telrenor.athena.base.enums.RequestSourceEnum;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.service.TransportService;
import com.telrenor.docs.client.dto.GenerateDocumentRequestDto;
import com.telrenor.docs.client.dto.GenerateDocumentResponseDto;
import com.telrenor.docs.client.dto.RegisterTemplateRequestDto;
import com.telrenor.docs.client.dto.RegisterTemplateResponseDto;
import com.telrenor.docs.client.response.dto.DocumentStreamResponseDto;
import com.telrenor.docs.client.service.interfaces.DocsServiceClient;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DocsServiceClientImpl implements DocsServiceClient {


    /**
     * Key under which the base URL is registered with the transport service.
     */
    private final static String INITIALS = "api.docs";
    /**
     * Appended to the domain URL, so a domain of host:8080 gives host:8080/api, and
     * registerTemplate then posts to host:8080/api/document/register-template.
     */
    private final static String BASE_URL = "/api";

    /**
     * Set only by register, so calling register again replaces these values and rebuilds the
     * header map.
     */
    private String clientSource;
    private String password;
    private String webUrl;

    private Map<String, String> headersMap;

    @Autowired
    private TransportService transportService;

    @Override
    public void register(RequestSourceEnum clientSource, String password, String domainUrl) {
        // Stores the enum constant's name, which becomes the value of header s.
        this.clientSource = clientSource.name();
        this.password = password;
        webUrl = domainUrl + BASE_URL;
        transportService.registerService(webUrl, INITIALS);

        // Has to come after the fields are assigned, because the map copies clientSource and
        // password.
        populateHeaderMap();
    }

    // Headers identifying the calling source and its password, sent with every request
    private void populateHeaderMap() {
        headersMap = new HashMap<>(4);
        headersMap.put("s", clientSource);
        headersMap.put("sp", password);
    }

    @Override
    public RegisterTemplateResponseDto registerTemplate(final RegisterTemplateRequestDto requestDto) throws TransportException {
        // The transport maps the response body into a RegisterTemplateResponseDto.
        return transportService.executePost(webUrl + "/document/register-template", requestDto, headersMap, RegisterTemplateResponseDto.class, null);
    }

    @Override
    public GenerateDocumentResponseDto generate(final GenerateDocumentRequestDto requestDto) throws TransportException {
        return transportService.executePost(webUrl + "/document/generate", requestDto, headersMap, GenerateDocumentResponseDto.class, null);
    }

    @Override
    public void generateStream(final GenerateDocumentRequestDto requestDto) throws TransportException {
        // Passes null as the response type and ignores the return value, so the caller gets
        // nothing back from the media-stream endpoint.
        transportService.executePost(webUrl + "/document/generate/media-stream", requestDto, headersMap, null, null);
    }

    @Override
    public DocumentStreamResponseDto generateByteStream(final GenerateDocumentRequestDto requestDto) throws TransportException {

        // Unlike generateStream, this maps the response into a DocumentStreamResponseDto and
        // returns it.
        return transportService.executePost(webUrl + "/document/generate/byte-stream", requestDto, headersMap, DocumentStreamResponseDto.class, null);
    }
}
