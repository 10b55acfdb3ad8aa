/*
 * Contract for the document service client: register is called once with the source, password and
 * address, and then registerTemplate and generate each send one request, return the reply and may
 * throw TransportException.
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

  RegisterTemplateResponseDto registerTemplate(RegisterTemplateRequestDto dto)  throws TransportException;

  GenerateDocumentResponseDto generate(GenerateDocumentRequestDto dto) throws TransportException;

}
