/*
 * Sends template requests to a remote document service through the shared TransportService.
 * register keeps the caller's source name, password and base URL in fields of this Spring bean and
 * registers that URL with the transport under a fixed key. Both request methods read those fields
 * to build the target URL and the two headers, so register must run first. A later register call
 * replaces the values for every user of this shared instance.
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
        // The suffix is added once here, so a url of x gives x/api, and each request path is
        // appended after it.
        this.webUrl = url + BASE_URL;
        transportService.registerService(webUrl, INITIALS);
    }


    @Override
    public RegisterTemplateResponseDto registerTemplate(RegisterTemplateRequestDto requestDto) throws TransportException {
        // Capacity 2 fits the two headers, whose values come from register and are sent again on
        // every request.
        Map<String, String> headersMap = new HashMap<>(2);
        headersMap.put("s", this.clientSource);
        headersMap.put("sp", this.password);

        return transportService.executePost(webUrl + "/template", requestDto, headersMap, RegisterTemplateResponseDto.class, null);
   }

    @Override
    public ProcessTemplateResponseDto getProcessedDocument(ProcessTemplateRequestDto processRequestDto) throws TransportException {
        Map<String, String> headersMap = new HashMap<>(2);
        headersMap.put("s", this.clientSource);
        headersMap.put("sp", this.password);

        // This sends the same headers as registerTemplate and differs only in path and response
        // type, so a url of x gives x/api/getProcessedDocument.
        return transportService.executePost(webUrl + "/getProcessedDocument", processRequestDto, headersMap, ProcessTemplateResponseDto.class, null);

    }
}
