/*
 * Contract for a document-service client: one setup call stores connection details, then two calls
 * send template requests.
 */
package com.telrenor.docs.client.service.interfaces;

import com.telrenor.athena.base.enums.RequestSourceEnum;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.docs.client.dto.ProcessTemplateRequestDto;
import com.telrenor.docs.client.dto.ProcessTemplateResponseDto;
import com.telrenor.docs.client.dto.RegisterTemplateRequestDto;
import com.telrenor.docs.client.dto.RegisterTemplateResponseDto;

public interface DocsServiceClient {

    /**
     * Stores the source, password and base URL that the request methods depend on, so it must be
     * called before them.
     */
    void register(RequestSourceEnum requestSourceEnum, String password, String url);

    /**
     * Transport failures surface as TransportException.
     */
    RegisterTemplateResponseDto registerTemplate(RegisterTemplateRequestDto requestDto) throws TransportException;

    ProcessTemplateResponseDto getProcessedDocument(ProcessTemplateRequestDto requestDto) throws TransportException;

}
