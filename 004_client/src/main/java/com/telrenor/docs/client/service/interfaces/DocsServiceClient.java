/*
 * Declares a document-service client contract: register a caller, register templates, generate
 * documents in three result forms, and read bar codes from an uploaded file.
 */
package com.telrenor.docs.client.service.interfaces;

import com.telrenor.athena.base.enums.RequestSourceEnum;
import com.telrenor.docs.client.dto.BarCodeResponseDto;
import com.telrenor.docs.client.dto.GenerateDocumentRequestDto;
import com.telrenor.docs.client.dto.GenerateDocumentResponseDto;
import com.telrenor.docs.client.dto.RegisterTemplateRequestDto;
import com.telrenor.docs.client.dto.RegisterTemplateResponseDto;
import com.telrenor.docs.client.response.dto.DocumentStreamResponseDto;

import org.springframework.web.multipart.MultipartFile;

public interface DocsServiceClient {

	/**
	 * Unlike every other method here, it declares no TransportException and returns no result.
	 */
	void register(RequestSourceEnum requestSourceEnum, String password, String url);

	RegisterTemplateResponseDto registerTemplate(RegisterTemplateRequestDto request)
			throws com.telrenor.athena.base.exception.TransportException;

	GenerateDocumentResponseDto generate(GenerateDocumentRequestDto request)
			throws com.telrenor.athena.base.exception.TransportException;
	
	/**
	 * Takes the same request as generate but returns void, so the caller gets no result object
	 * back.
	 */
	void generateStream(GenerateDocumentRequestDto request)
			throws com.telrenor.athena.base.exception.TransportException;

	DocumentStreamResponseDto generateByteStream(GenerateDocumentRequestDto request)
			throws com.telrenor.athena.base.exception.TransportException;

	/**
	 * This is the only method that takes Spring's MultipartFile rather than a request DTO.
	 */
	BarCodeResponseDto getBarCode(MultipartFile multipartFile)
			throws com.telrenor.athena.base.exception.TransportException;
}
