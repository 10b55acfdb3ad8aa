/*
 * Tests the docs client end to end against a DocsServiceStandIn that is started once on a free
 * port. A Spring context scanning com.telrenor supplies the DocsServiceClient bean, which is
 * registered with the returned URL before any test runs. All tests share that one client and
 * service. Each test that generates uses its own template id through templateRequest, so stored
 * documents have distinct names. Rendered text is compared with rendered, and content types are
 * compared with the values FileFormat pairs with each format.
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
import com.telrenor.docs.client.response.dto.DocumentStreamResponseDto;
import com.telrenor.docs.client.service.interfaces.DocsServiceClient;

import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.web.client.RestTemplate;

import standin.docs.DocsServiceStandIn;

class DocsServiceClientTest {

    /**
     * Base URL returned by startOnFreePort. It is also used to read stored documents directly,
     * without the client.
     */
    private static String url;
    private static DocsServiceClient client;

    @BeforeAll
    static void registerWithTheStandIn() {
        url = DocsServiceStandIn.startOnFreePort();
        client = new AnnotationConfigApplicationContext("com.telrenor").getBean(DocsServiceClient.class);
        client.register(RequestSourceEnum.WEB, "secret", url);
    }

    private static String rendered(String templateId) {
        return "template " + templateId + " (http://templates/" + templateId + ")\nname=Ann\n";
    }

    /**
     * Registers the template first, because generate with an unregistered id fails with 404. Then
     * it builds a PDF request named "letter-" plus the id, for example "letter-t2".
     */
    private static GenerateDocumentRequestDto templateRequest(String templateId) throws TransportException {
        client.registerTemplate(new RegisterTemplateRequestDto(templateId, "letter", "http://templates/" + templateId));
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
        // The returned url is fetched with a plain RestTemplate, so the stored document must be
        // readable without the client.
        assertEquals(rendered("t2"), new RestTemplate().getForObject(response.getUrl(), String.class));
    }

    @Test
    void generateStreamMakesTheServiceRender() throws TransportException {
        client.generateStream(templateRequest("t4"));
        // generateStream returns nothing, so the test reads the document back itself. The path is
        // the name plus the PDF extension: "letter-t4" becomes "/api/document/letter-t4.pdf".
        assertEquals(rendered("t4"), new RestTemplate().getForObject(url + "/api/document/letter-t4.pdf", String.class));
    }

    @Test
    void generateMediaStreamBringsBackTheContent() throws TransportException {
        DocumentStreamResponseDto response = client.generateMediaStream(templateRequest("t5"));
        assertEquals("letter-t5.pdf", response.getDocumentName());
        assertEquals("application/pdf", response.getContentType());
        assertEquals(rendered("t5"), new String(response.getContent()));
    }

    @Test
    void imageDocumentsCarryTheContentTypeOfTheirFormat() throws TransportException {
        GenerateDocumentRequestDto request = templateRequest("t6");
        // The request is changed in place after templateRequest set PDF. The response must
        // therefore carry "image/jpeg", the content type FileFormat pairs with JPEG, not
        // "application/pdf".
        request.setFileFormat(FileFormat.JPEG);
        assertEquals(FileFormat.JPEG.getContentType(), client.generateMediaStream(request).getContentType());
    }

    @Test
    void refusalsEndInTransportException() {
        // An unknown template id gives status 404 from both generate and generateStream, with
        // parameters and format left null. An empty template url gives 400 at registration.
        assertEquals(404, assertThrows(TransportException.class,
                () -> client.generate(new GenerateDocumentRequestDto("unknown", "letter", null, null))).getStatus());
        assertEquals(404, assertThrows(TransportException.class,
                () -> client.generateStream(new GenerateDocumentRequestDto("unknown", "letter", null, null))).getStatus());
        assertEquals(400, assertThrows(TransportException.class,
                () -> client.registerTemplate(new RegisterTemplateRequestDto("t3", "letter", ""))).getStatus());
    }
}
