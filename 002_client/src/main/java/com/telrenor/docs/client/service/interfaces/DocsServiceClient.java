/*
 * Declares the document-service client contract: register() sets the request source, password and
 * service URL, and each of the other four operations sends one generate or template request and
 * may fail with TransportException. In the shown implementation, register() must run before any
 * request method.
 */
package com.telrenor.docs.client.service.interfaces;

import com.telrenor.athena.base.enums.RequestSourceEnum;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.docs.client.dto.GenerateDocumentRequestDto;
import com.telrenor.docs.client.dto.GenerateDocumentResponseDto;
import com.telrenor.docs.client.dto.RegisterTemplateRequestDto;
import com.telrenor.docs.client.dto.RegisterTemplateResponseDto;
import com.telrenor.docs.client.response.dto.DocumentStreamResponseDto;

public interface DocsServiceClient
{
    public void register(RequestSourceEnum requestSourceEnum, String password, String webUrl);

    public RegisterTemplateResponseDto registerTemplate(RegisterTemplateRequestDto requestDto) throws TransportException;

    public GenerateDocumentResponseDto generate(GenerateDocumentRequestDto requestDto) throws TransportException;

    /**
     * Returns nothing, so any streamed output does not come back through this method.
     */
    public void generateStream(GenerateDocumentRequestDto requestDto) throws TransportException;
    
    public DocumentStreamResponseDto generateMediaStream(GenerateDocumentRequestDto requestDto) throws TransportException;
}
