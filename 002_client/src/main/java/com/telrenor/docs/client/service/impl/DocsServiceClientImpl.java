/*
 * Sends document-service requests through the injected TransportService. register() must run
 * first, because it builds the base URL and the header map that every request method reads; before
 * that call, webUrl and headersMap are unset. Each operation POSTs its request DTO to a fixed path
 * under the base URL and names the type the reply should be read into. This state lives in
 * instance fields of a Spring service, so a later register() call replaces the URL and headers for
 * every caller of the bean.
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
public class DocsServiceClientImpl implements DocsServiceClient
{

    /**
     * Name passed to the transport service when the base URL is registered.
     */
    private static final String         INITIALS = "api.docs";
    private static final String         BASE_URL = "/api";

    private String                      clientSource;
    private String                      password;
    private String                      webUrl;
    private Map<String, String>         headersMap;

    @Autowired
    TransportService                    transportService;

    @Override
    public void register(RequestSourceEnum requestSourceEnum, String password, String url)
    {
        this.clientSource = requestSourceEnum.name();
        this.password = password;
        // Example: a url of "X" gives a webUrl of "X/api", so generate() posts to
        // "X/api/document/generate".
        this.webUrl = url + BASE_URL;
        this.transportService.registerService(webUrl, INITIALS);
        // Must follow the field assignments, because the header values are read from clientSource
        // and password.
        populateHeaderMap();
    }

    private void populateHeaderMap()
    {
        // Every request sends the enum name under header s and the password under header sp.
        this.headersMap = new HashMap<>(4);
        this.headersMap.put("s", clientSource);
        this.headersMap.put("sp", password);
    }

    @Override
    public RegisterTemplateResponseDto registerTemplate(RegisterTemplateRequestDto requestDto) throws TransportException
    {
        return this.transportService.executePost(webUrl + "/document/register-template", requestDto, headersMap, RegisterTemplateResponseDto.class, null);
    }

    @Override
    public GenerateDocumentResponseDto generate(GenerateDocumentRequestDto requestDto) throws TransportException
    {
        return this.transportService.executePost(webUrl + "/document/generate", requestDto, headersMap, GenerateDocumentResponseDto.class, null);
    }

    @Override
    public void generateStream(GenerateDocumentRequestDto requestDto) throws TransportException
    {
        // Passes null as the response type and discards the transport's result, so the caller gets
        // nothing back.
        this.transportService.executePost(webUrl + "/document/generate-stream", requestDto, headersMap, null, null);
    }
    
    @Override
    public DocumentStreamResponseDto generateMediaStream(GenerateDocumentRequestDto requestDto) throws TransportException
    {
        return this.transportService.executePost(webUrl + "/document/generate-media-stream", requestDto, headersMap, DocumentStreamResponseDto.class, null);
    }
}
