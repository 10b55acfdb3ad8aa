/*
 * Stand-in for the document service, which can't be had: keeps templates in memory and renders a
 * document as plain text made from its input; reads barcodes with ZXing. Start it with
 * --server.port=PORT.
 */
package standin.docs;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.MediaTypeFactory;
import org.springframework.http.ResponseEntity;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.server.ResponseStatusException;
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;

@SpringBootApplication
@RestController
@RequestMapping("/api")
public class DocsServiceStandIn {

    private static final Map<String, String> EXTENSIONS = Map.of("PDF", "pdf", "JPEG", "jpg", "PNG", "png", "EXCEL", "xls");

    private final Map<String, Map<String, Object>> templates = new ConcurrentHashMap<>();
    private final Map<String, Document> documents = new ConcurrentHashMap<>();

    private record Document(String name, String contentType, byte[] content) {
    }

    public static void main(String[] args) {
        SpringApplication.run(DocsServiceStandIn.class, args);
    }

    /**
     * Starts the stand-in on a free port in this JVM, for tests, and gives its URL.
     */
    public static String startOnFreePort() {
        return "http://localhost:" + SpringApplication.run(DocsServiceStandIn.class, "--server.port=0")
                .getEnvironment().getProperty("local.server.port");
    }

    @ModelAttribute
    void authorize(HttpServletRequest request) {
        if ("POST".equals(request.getMethod())
                && !(StringUtils.hasLength(request.getHeader("s")) && StringUtils.hasLength(request.getHeader("sp")))) {
            throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, "headers s and sp are required");
        }
    }

    @PostMapping({"/document/register-template", "/template"})
    public Map<String, Object> registerTemplate(@RequestBody Map<String, Object> template) {
        for (String field : List.of("templateId", "documentName", "url")) {
            if (!StringUtils.hasLength((String) template.get(field))) {
                throw new ResponseStatusException(HttpStatus.BAD_REQUEST, field + " is missing or empty");
            }
        }
        templates.put((String) template.get("templateId"), template);
        return Map.of("templateId", template.get("templateId"));
    }

    @PostMapping({"/document/generate", "/getProcessedDocument"})
    public Map<String, Object> generate(@RequestBody Map<String, Object> request) {
        Document document = render(request);
        String url = ServletUriComponentsBuilder.fromCurrentContextPath()
                .path("/api/document/{name}").buildAndExpand(document.name()).toUriString();
        return Map.of("documentName", document.name(), "url", url);
    }

    @GetMapping("/document/{documentName}")
    public ResponseEntity<byte[]> document(@PathVariable String documentName) {
        Document document = documents.get(documentName);
        if (document == null) {
            throw new ResponseStatusException(HttpStatus.NOT_FOUND, "no document " + documentName);
        }
        return content(document);
    }

    @PostMapping({"/document/generate/media-stream", "/document/generate-stream"})
    public ResponseEntity<byte[]> stream(@RequestBody Map<String, Object> request) {
        return content(render(request));
    }

    @PostMapping({"/document/generate/byte-stream", "/document/generate-media-stream"})
    public Map<String, Object> byteStream(@RequestBody Map<String, Object> request) {
        Document document = render(request);
        return Map.of("documentName", document.name(), "contentType", document.contentType(), "content", document.content());
    }

    @PostMapping("/barCode/fetch")
    public Map<String, Object> barCodes(@RequestPart("imageFile") MultipartFile imageFile) throws IOException {
        BufferedImage image = ImageIO.read(imageFile.getInputStream());
        if (image == null) {
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "imageFile is not an image");
        }
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(image)));
        List<Map<String, String>> barCodes = new ArrayList<>();
        try {
            for (Result result : new GenericMultipleBarcodeReader(new MultiFormatReader())
                    .decodeMultiple(bitmap, Map.of(DecodeHintType.TRY_HARDER, Boolean.TRUE))) {
                barCodes.add(Map.of("value", result.getText(), "format", result.getBarcodeFormat().name()));
            }
        } catch (NotFoundException e) {
            // no barcode in the image: the list stays empty
        }
        return Map.of("barCodeDtos", barCodes);
    }

    private static ResponseEntity<byte[]> content(Document document) {
        return ResponseEntity.ok().contentType(MediaType.parseMediaType(document.contentType())).body(document.content());
    }

    /**
     * Renders the template of the request with its parameters, and keeps the document under its name.
     */
    private Document render(Map<String, Object> request) {
        Object templateId = request.get("templateId");
        Map<String, Object> template = templates.get(String.valueOf(templateId));
        if (template == null) {
            throw new ResponseStatusException(HttpStatus.NOT_FOUND, "unknown template " + templateId);
        }
        String extension = EXTENSIONS.get(String.valueOf(request.get("fileFormat")));
        if (extension == null) {
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "unknown fileFormat " + request.get("fileFormat"));
        }
        String name = (String) request.get("documentName");
        if (!StringUtils.hasLength(name)) {
            Object prefix = request.get("documentNamePrefix");
            name = (prefix == null ? "" : prefix) + String.valueOf(templateId);
        }
        name += "." + extension;
        StringBuilder text = new StringBuilder("template " + templateId + " (" + template.get("url") + ")\n");
        Object params = request.get("templateParams");
        if (params instanceof Map) {
            ((Map<?, ?>) params).forEach((key, value) -> text.append(key).append('=').append(value).append('\n'));
        }
        Document document = new Document(name, MediaTypeFactory.getMediaType(name).orElseThrow().toString(),
                text.toString().getBytes(StandardCharsets.UTF_8));
        documents.put(name, document);
        return document;
    }
}
