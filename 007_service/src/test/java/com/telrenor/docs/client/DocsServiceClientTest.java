/*
 * Checks registerTemplate and generate against a document service that DocsServiceStandIn starts
 * in this JVM on a free port. The client is registered once in @BeforeAll, before any test runs. A
 * generating test stores its template first through templateRequest, because the service answers
 * 404 for an unknown id. Refusals are checked through the HTTP status that TransportException
 * carries.
 */
package com.telrenor.docs.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.telrenor.athena.base.enums.RequestSourceEnum;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.docs.client.dto.GenerateDocumentRequestDto;
import com.telrenor.docs.client.dto.GenerateDocumentResponseDto;
import com.telrenor.docs.client.dto.RegisterTemplateRequestDto;
import com.telrenor.docs.client.enums.FileFormat;
import com.telrenor.docs.client.service.interfaces.DocsServiceClient;

import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.web.client.RestTemplate;

import standin.docs.DocsServiceStandIn;

class DocsServiceClientTest {

    private static DocsServiceClient client;

    @BeforeAll
    static void registerWithTheStandIn() {
        client = new AnnotationConfigApplicationContext("com.telrenor").getBean(DocsServiceClient.class);
        client.register(RequestSourceEnum.WEB, "secret", DocsServiceStandIn.startOnFreePort());
    }

    private static GenerateDocumentRequestDto templateRequest(String templateId) throws TransportException {
        client.registerTemplate(new RegisterTemplateRequestDto(templateId, "letter", "http://templates/" + templateId));
        // The service appends the extension for PDF to the given name, so "letter-t2" becomes
        // "letter-t2.pdf", and each template id gives its own stored document.
        return new GenerateDocumentRequestDto(templateId, "letter-" + templateId, Map.of("name", "Ann"), FileFormat.PDF);
    }

    @Test
    void registerTemplateBringsBackTheTemplateId() throws TransportException {
        assertEquals("t1", client.registerTemplate(new RegisterTemplateRequestDto("t1", "letter", "http://templates/t1")).getTemplateId());
    }

    @Test
    void generateKeepsTheRenderedDocument() throws TransportException {
        GenerateDocumentResponseDto response = client.generate(templateRequest("t2"));
        assertEquals("letter-t2.pdf", response.getDocumentName());
        // Reading the returned url back shows the rendered text, "template t2 (URL)" followed by
        // "name=Ann", was stored under the document's name.
        assertEquals("template t2 (http://templates/t2)\nname=Ann\n", new RestTemplate().getForObject(response.getUrl(), String.class));
    }

    @Test
    void refusalsEndInTransportException() {
        // "unknown" was never stored, which gives 404 before the null parameters and format
        // matter; an empty template url fails the service's non-empty check and gives 400.
        assertEquals(404, assertThrows(TransportException.class,
                () -> client.generate(new GenerateDocumentRequestDto("unknown", "letter", null, null))).getStatus());
        assertEquals(400, assertThrows(TransportException.class,
                () -> client.registerTemplate(new RegisterTemplateRequestDto("t3", "letter", ""))).getStatus());
    }
}
