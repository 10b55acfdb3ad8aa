/*
 * Runs the docs client from the command line and prints each result. A Spring context scanning
 * com.telrenor supplies the DocsServiceClient bean, and args[0] is passed as its service URL. A
 * template is then registered, and one request object, built once, is sent to generate,
 * generateStream and generateMediaStream in turn. A TransportException from any call skips the
 * calls after it and prints its message.
 */
package com.telrenor.docs.client;

import com.telrenor.athena.base.enums.RequestSourceEnum;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.docs.client.dto.GenerateDocumentRequestDto;
import com.telrenor.docs.client.dto.RegisterTemplateRequestDto;
import com.telrenor.docs.client.enums.FileFormat;
import com.telrenor.docs.client.service.interfaces.DocsServiceClient;

import java.util.HashMap;
import java.util.Map;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Example: joins the client as a user's Spring application does and runs each job once. Arguments:
 * service URL, template id, document name, template url, then parameters as key=value.
 */
public class DocsServiceClientExample {

    public static void main(String[] args) {
        DocsServiceClient client = new AnnotationConfigApplicationContext("com.telrenor").getBean(DocsServiceClient.class);
        client.register(RequestSourceEnum.WEB, "example", args[0]);
        Map<String, Object> params = new HashMap<>();
        // Parameters start at index 4, after the four fixed arguments. Each must contain '=', or
        // index 1 of the split does not exist and ArrayIndexOutOfBoundsException is thrown. The
        // limit 2 keeps later '=' in the value: "a=b=c" gives key "a" and value "b=c".
        for (int i = 4; i < args.length; i++) {
            params.put(args[i].split("=", 2)[0], args[i].split("=", 2)[1]);
        }
        GenerateDocumentRequestDto request = new GenerateDocumentRequestDto(args[1], args[2], params, FileFormat.PDF);
        try {
            // The template is registered under args[1] before any generate call, because
            // generating from an unknown template id is refused.
            System.out.println(client.registerTemplate(new RegisterTemplateRequestDto(args[1], args[2], args[3])));
            System.out.println(client.generate(request));
            client.generateStream(request);
            System.out.println("generateStream: sent, nothing read back");
            // The result of generateMediaStream is turned into text with new String and printed as
            // it is.
            System.out.println(new String(client.generateMediaStream(request)));
        } catch (TransportException e) {
            System.out.println("TransportException: " + e.getMessage());
        }
    }
}
