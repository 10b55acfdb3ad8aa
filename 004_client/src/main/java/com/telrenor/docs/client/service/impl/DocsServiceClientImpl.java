/*
 * Spring client that sends document and barcode requests to a remote docs API through
 * TransportService. register must run first: it fixes the base URL, registers it with the
 * transport, fills the header map and builds the octet-stream headers, and every other method
 * reads that state. Document calls post their DTO as the body and map the reply to a response
 * class; getBarCode instead uploads an image as multipart form data. A later register call
 * overwrites the state, and the octet-stream headers are static, so all instances share them.
 */
package com.telrenor.docs.client.service.impl;

import com.telrenor.athena.base.enums.RequestSourceEnum;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.service.TransportService;
import com.telrenor.docs.client.dto.BarCodeResponseDto;
import com.telrenor.docs.client.dto.GenerateDocumentRequestDto;
import com.telrenor.docs.client.dto.GenerateDocumentResponseDto;
import com.telrenor.docs.client.dto.RegisterTemplateRequestDto;
import com.telrenor.docs.client.dto.RegisterTemplateResponseDto;
import com.telrenor.docs.client.response.dto.DocumentStreamResponseDto;
import com.telrenor.docs.client.service.interfaces.DocsServiceClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.core.io.Resource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Service;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.multipart.MultipartFile;

@Slf4j
@Service
public class DocsServiceClientImpl implements DocsServiceClient {

  private static final String INITIALS = "api.docs";
  private static final String BASE_URL = "/api";

  private String clientSource;
  private String password;
  private String webUrl;
  private Map<String, String> headersMap;

  /**
   * Null until register runs; getMultiPartFormData attaches these headers to the image part.
   */
  private static HttpHeaders APPLICATION_OCTET_STREAM_CONTENT_TYPE;

  @Autowired
  TransportService transportService;


  /**
   * Example: url "X" gives webUrl "X/api", so generate posts to "X/api/document/generate". The
   * header map is built only after clientSource and password are set, since populateHeaderMap
   * copies them.
   */
  @Override
  public void register(final RequestSourceEnum requestSourceEnum, final String password, final String url) {
    this.clientSource = requestSourceEnum.name();
    this.password = password;
    this.webUrl = url + BASE_URL;
    transportService.registerService(this.webUrl, INITIALS);
    this.populateHeaderMap();
    APPLICATION_OCTET_STREAM_CONTENT_TYPE = new HttpHeaders();
    APPLICATION_OCTET_STREAM_CONTENT_TYPE.setContentType(MediaType.APPLICATION_OCTET_STREAM);
  }

  private void populateHeaderMap() {
    // Keys "s" and "sp" carry the source name and password on every call; building a new map means
    // a later register replaces both.
    headersMap = new HashMap<>(4);
    headersMap.put("s", this.clientSource);
    headersMap.put("sp", this.password);
  }



    @Override
  public RegisterTemplateResponseDto registerTemplate(RegisterTemplateRequestDto requestDto)
      throws TransportException {
    return transportService
        .executePost(webUrl + "/document/register-template", requestDto, headersMap,
            RegisterTemplateResponseDto.class, null);
  }

  @Override
  public GenerateDocumentResponseDto generate(GenerateDocumentRequestDto requestDto)
      throws TransportException {
    return transportService
        .executePost(webUrl + "/document/generate", requestDto, headersMap,
            GenerateDocumentResponseDto.class, null);
  }



  /**
   * Passes null as the response type and discards whatever executePost returns.
   */
  @Override
  public void generateStream(GenerateDocumentRequestDto requestDto)
      throws TransportException {
    transportService
        .executePost(webUrl + "/document/generate/media-stream", requestDto, headersMap, null, null);
  }

  @Override
  public DocumentStreamResponseDto generateByteStream(GenerateDocumentRequestDto requestDto)
      throws TransportException {

    return this.transportService
        .executePost(webUrl + "/document/generate/byte-stream", requestDto, headersMap, DocumentStreamResponseDto.class, null);
  }

  @Override
  public BarCodeResponseDto getBarCode(MultipartFile imageFile) throws TransportException {
    // A null imageFile yields an empty form, which is still posted.
    MultiValueMap<String, Object> multiPartFormData = getMultiPartFormData(imageFile);
    // This overload takes the header map before the payload, the reverse of the document calls.
    return this.transportService
        .executePost(webUrl + "/barCode/fetch", headersMap, multiPartFormData,
            BarCodeResponseDto.class, null);
  }

  private MultiValueMap<String, Object> getMultiPartFormData(MultipartFile image) {
    MultiValueMap<String, Object> multiValueMap = new LinkedMultiValueMap<>();
    // The whole file is read into memory; an IOException is logged and rethrown as
    // IllegalStateException, not TransportException.
    if (image != null) {
      try {
        HttpEntity<Resource> resource = new HttpEntity<>(
            new ByteArrayResource(image.getBytes()) {
              // Computed on each call: the original filename if non-empty, else a random UUID; a
              // name without a dot gets an extension appended, so "scan" becomes "scan.jpg".
              @Override
              public String getFilename() {
                String name = UUID.randomUUID().toString();
                if (!StringUtils.isEmpty(image.getOriginalFilename())) {
                  name = image.getOriginalFilename();
                }
                if (!name.contains(".")) {
                  name += "." + getImageExtension(image);
                }
                return name;
              }
            }, APPLICATION_OCTET_STREAM_CONTENT_TYPE);

        multiValueMap.add("imageFile", resource);
      } catch (IOException e) {
        log.error("error {} while converting multipart to Resource", e.getMessage(), e);
        throw new IllegalStateException("could not convert multipart to Resource");
      }
    }
    return multiValueMap;
  }

  /**
   * Tries the original filename, then the form field name; the result is empty only when both
   * names are empty, since the string overload always returns a value.
   */
  private String getImageExtension(MultipartFile image) {
    String extension = "";
    if (!StringUtils.isEmpty(image.getOriginalFilename())) {
      extension = this.getImageExtension(image.getOriginalFilename());
    }
    if (StringUtils.isEmpty(extension) && !StringUtils.isEmpty(image.getName())) {
      extension = this.getImageExtension(image.getName());
    }
    return extension;
  }

  /**
   * Case-sensitive suffix check: "scanpng" gives "png", "scanjpeg" gives "jpeg", and anything
   * else, including "scanPNG", falls back to "jpg".
   */
  private String getImageExtension(String fileName) {
    if (fileName.endsWith("png"))
      return "png";
    else if (fileName.endsWith("jpeg"))
      return "jpeg";
    else
      return "jpg";
  }


}
