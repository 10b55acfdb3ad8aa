/*
 * Client for a document service that works through a shared TransportService. register stores the
 * caller's source name, password and base URL, and registers that URL with the transport.
 * registerTemplate and generate then POST their request DTOs to fixed paths under that URL, with
 * the source and password as headers, and map the reply to a response type. register must run
 * first, because both calls read the fields it sets. Those fields are plain instance state on a
 * Spring bean, so a later register call replaces them for every caller sharing the bean.
 */
package com.telrenor.docs.client.service.impl;

import com.telrenor.athena.base.enums.RequestSourceEnum;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.service.TransportService;
import com.telrenor.docs.client.dto.ProcessTemplateRequestDto;
import com.telrenor.docs.client.dto.ProcessTemplateResponseDto;
import com.telrenor.docs.client.dto.RegisterTemplateRequestDto;
import com.telrenor.docs.client.dto.RegisterTemplateResponseDto;
import com.telrenor.docs.client.service.interfaces.DocsServiceClient;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DocsServiceClientImpl implements DocsServiceClient {

    /**
     * Name under which the API root is registered with the transport.
     */
    private static final String INITIALS = "api.docs";
    private static final String BASE_URL = "/api";

    private String clientSource;
    private String password;
    private String webUrl;

    @Autowired
    TransportService transportService;

    @Override
    public void register(RequestSourceEnum requestSourceEnum, String password, String url) {
        this.clientSource = requestSourceEnum.name();
        this.password = password;
        // No separator is added, so a url "base" gives "base/api", and a url ending in a slash
        // gives a double slash.
        this.webUrl = url + BASE_URL;
        transportService.registerService(this.webUrl, INITIALS);
    }

    @Override
    public RegisterTemplateResponseDto registerTemplate(RegisterTemplateRequestDto requestDto) throws TransportException {
        Map<String, String> headersMap = new HashMap<>(2);
        // Header "s" carries the source enum's name and "sp" the password. Both are null if
        // register has not run.
        headersMap.put("s", this.clientSource);
        headersMap.put("sp", this.password);
        return transportService.executePost(webUrl + "/document/register-template",
                requestDto, headersMap, RegisterTemplateResponseDto.class, null) ;
    }

    @Override
    public ProcessTemplateResponseDto generate(ProcessTemplateRequestDto requestDto) throws TransportException {
        Map<String, String> headersMap = new HashMap<>(2);
        headersMap.put("s", this.clientSource);
        headersMap.put("sp", this.password);
        // Same headers as registerTemplate, but posts to document/generate under the API root.
        return transportService.executePost(webUrl + "/document/generate",
                requestDto, headersMap, ProcessTemplateResponseDto.class, null) ;
    }
}
