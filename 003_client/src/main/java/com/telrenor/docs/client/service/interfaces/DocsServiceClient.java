/*
 * Contract for the document service client. register supplies a request source, a password and a
 * base URL. registerTemplate and generate each send a request DTO, return a response DTO and may
 * throw TransportException.
 */
package com.telrenor.docs.client.service.interfaces;

import com.telrenor.athena.base.enums.RequestSourceEnum;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.docs.client.dto.ProcessTemplateRequestDto;
import com.telrenor.docs.client.dto.ProcessTemplateResponseDto;
import com.telrenor.docs.client.dto.RegisterTemplateRequestDto;
import com.telrenor.docs.client.dto.RegisterTemplateResponseDto;

public interface DocsServiceClient {
    void register(RequestSourceEnum requestSourceEnum, String password, String url);

    RegisterTemplateResponseDto registerTemplate(RegisterTemplateRequestDto requestDto) throws TransportException;

    ProcessTemplateResponseDto generate(ProcessTemplateRequestDto requestDto) throws TransportException;
}
