/*
 * Defines the client contract for the document service. It has one setup call, register, which
 * takes the caller's source, password and domain URL, and four request calls that register a
 * template or generate a document. Each request call can throw TransportException.
 */
package com.telrenor.docs.client.service.interfaces;

import com.telrenor.athena.base.enums.RequestSourceEnum;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.docs.client.dto.GenerateDocumentRequestDto;
import com.telrenor.docs.client.dto.GenerateDocumentResponseDto;
import com.telrenor.docs.client.dto.RegisterTemplateRequestDto;
import com.telrenor.docs.client.dto.RegisterTemplateResponseDto;
import com.telrenor.docs.client.response.dto.DocumentStreamResponseDto;

public interface DocsServiceClient {

    /**
     * Implementations read the values set here in every later call, so this must be called first.
     */
    void register(RequestSourceEnum clientSource, String password, String domainUrl);

    RegisterTemplateResponseDto registerTemplate(final RegisterTemplateRequestDto requestDto) throws TransportException;

    GenerateDocumentResponseDto generate(final GenerateDocumentRequestDto requestDto) throws TransportException;

    /**
     * Returns nothing, while generateByteStream returns its result as a DocumentStreamResponseDto.
     */
    void generateStream(final GenerateDocumentRequestDto requestDto) throws TransportException;

    DocumentStreamResponseDto generateByteStream(final GenerateDocumentRequestDto requestDto) throws TransportException;
}
