/*
 * Contract for the docs service client: register sets the caller's source, password and base url
 * and must come before the other calls. Each later call sends one template or document request and
 * may fail with TransportException.
 */
package com.telrenor.docs.client.service.interfaces;

import com.telrenor.athena.base.enums.RequestSourceEnum;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.docs.client.dto.GenerateDocumentRequestDto;
import com.telrenor.docs.client.dto.GenerateDocumentResponseDto;
import com.telrenor.docs.client.dto.RegisterTemplateRequestDto;
import com.telrenor.docs.client.dto.RegisterTemplateResponseDto;

public interface DocsServiceClient {

    void register(RequestSourceEnum requestSourceEnum, String password, String url);

    RegisterTemplateResponseDto registerTemplate(RegisterTemplateRequestDto requestDto) throws TransportException;

    GenerateDocumentResponseDto generate(GenerateDocumentRequestDto requestDto) throws TransportException;

    /**
     * Returns nothing, so no response content reaches the caller.
     */
    void generateStream(GenerateDocumentRequestDto requestDto) throws TransportException;
    byte[] generateMediaStream(GenerateDocumentRequestDto requestDto) throws TransportException;
}
