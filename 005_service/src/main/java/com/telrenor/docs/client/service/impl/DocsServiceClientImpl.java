/*
 * Client that sends document template and generation requests through a shared TransportService.
 * register must run first: it stores the caller's source name and password, builds webUrl by
 * appending "/api" to the given url, registers that url with the transport under a fixed key, and
 * builds the header map. Every request method then posts its DTO to a path under webUrl with those
 * same headers, reading the state that register set.
 */
package com.telrenor.docs.client.service.impl;

import com.telrenor.athena.base.enums.RequestSourceEnum;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.service.TransportService;
import com.telrenor.docs.client.dto.GenerateDocumentRequestDto;
import com.telrenor.docs.client.dto.GenerateDocumentResponseDto;
import com.telrenor.docs.client.dto.RegisterTemplateRequestDto;
import com.telrenor.docs.client.dto.RegisterTemplateResponseDto;
import com.telrenor.docs.client.service.interfaces.DocsServiceClient;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;

@Service
public class DocsServiceClientImpl implements DocsServiceClient {

    private static final String INITIALS = "api.docs";
    private static final String BASE_URL = "/api";

    private String clientSource;
    private String password;
    private String webUrl;
    private Map<String, String> headersMap;

    @Autowired
    TransportService transportService;

    @Override
    public void register(RequestSourceEnum requestSourceEnum, String password, String url) {
        clientSource = requestSourceEnum.name();
        this.password = password;
        // For a url of "x", webUrl becomes "x/api", so generate later posts to
        // "x/api/document/generate".
        webUrl = url + BASE_URL;
        transportService.registerService(webUrl, INITIALS);
        // This runs last because the map is built from clientSource and password, which are
        // assigned just above.
        populateHeaderMap();
    }

    /**
     * A new map replaces the old one on each register call; key "s" carries the source enum name
     * and "sp" the password.
     */
    private void populateHeaderMap(){
        headersMap = new HashMap<>(4);
        headersMap.put("s", clientSource);
        headersMap.put("sp", password);
    }

    public RegisterTemplateResponseDto registerTemplate(RegisterTemplateRequestDto requestDto) throws TransportException {
        return transportService.executePost(webUrl + "/document/register-template", requestDto, headersMap, RegisterTemplateResponseDto.class, null);
       }

    public GenerateDocumentResponseDto generate(GenerateDocumentRequestDto requestDto) throws TransportException {
        return transportService.executePost(webUrl + "/document/generate", requestDto, headersMap, GenerateDocumentResponseDto.class, null);
    }

    public void  generateStream(GenerateDocumentRequestDto requestDto) throws TransportException {
        // A null response type is passed and the call's result is dropped, so the caller gets
        // nothing back.
        transportService.executePost(webUrl + "/document/generate-stream", requestDto, headersMap, null, null);
    }

    /**
     * Posts to the same path as generate but asks the transport for a ResponseEntity and returns
     * only its body bytes.
     */
    public byte[] generateMediaStream(GenerateDocumentRequestDto requestDto) throws TransportException {

        ResponseEntity<byte[]> media = transportService.executePost(webUrl + "/document/generate",
                requestDto, headersMap, ResponseEntity.class, null);

        return media.getBody();
    }

}
