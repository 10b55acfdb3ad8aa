/*
 * Sends template registration and document generation requests to a remote document service
 * through the shared TransportService. register must run first: it stores the caller's source name
 * and password, builds the base address, and registers that address under a fixed service name.
 * Both request methods then read these fields to build their URL and their two headers, so the
 * fields stay null until register has run.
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
import org.springframework.stereotype.Service;

@Service
public class DocsServiceClientImpl implements DocsServiceClient {

  private static final String SERVICE_NAME = "api.docs";

  private String clientSource;
  private String password;
  private String webUrl;

  @Autowired
  TransportService transportService;

  @Override
  public void register(RequestSourceEnum requestSourceEnum, String password, String url) {
    // The enum constant's name is what is sent in the "s" header of every later request.
    this.clientSource = requestSourceEnum.name();
    this.password = password;
    // BASE_URL is a static constant, so it is already set here even though it is declared below;
    // for example, a url of "svc" becomes "svc/api".
    this.webUrl = url + BASE_URL;

    transportService.registerService(webUrl, SERVICE_NAME);
  }

  private static final String BASE_URL = "/api";

  @Override
  public RegisterTemplateResponseDto registerTemplate(RegisterTemplateRequestDto requestDto) throws TransportException {
    // The capacity of 2 fits the two headers put into the map.
    Map<String, String> headersMap = new HashMap<String, String>(2);
    headersMap.put("s", clientSource);
    headersMap.put("sp", password);

    // Posts requestDto to the base address plus the endpoint path and returns the reply read as
    // the given response class.
    return transportService.executePost(
        webUrl + "/document/register-template",
        requestDto, headersMap, RegisterTemplateResponseDto.class, null);
  }

  @Override
  public GenerateDocumentResponseDto generate(GenerateDocumentRequestDto requestDto) throws TransportException {
    Map<String, String> headersMap = new HashMap<String, String>(2);
    headersMap.put("s", clientSource);
    headersMap.put("sp", password);

    // This call uses the same two headers as registerTemplate and differs only in its path and
    // response type.
    return transportService.executePost(
        webUrl + "/document/generate", requestDto, headersMap,
        GenerateDocumentResponseDto.class, null);
  }
}
