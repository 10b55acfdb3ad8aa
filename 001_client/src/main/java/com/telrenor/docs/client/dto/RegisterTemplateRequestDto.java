/*
 * Holds the three strings needed to register a template: a template id, a document name and a URL,
 * each checked by Bean Validation to be present and not empty.
 */
package com.telrenor.docs.client.dto;

import com.telrenor.athena.base.dto.BaseRequestDTO;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * Equality and hash code compare only these three fields and ignore any state held in
 * BaseRequestDTO.
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
@EqualsAndHashCode(callSuper = false)
public class RegisterTemplateRequestDto extends BaseRequestDTO {

    /**
     * NotNull catches a missing value and Size min 1 catches an empty one, but a string of only
     * spaces passes both checks.
     */
    @NotNull(message = "Request body must contain templateId")
    @Size(min = 1, message = "templateId cannot be empty")
    private String templateId;

    @NotNull(message = "Request body must contain 'documentName'")
    @Size(min = 1, message = "documentName cannot be empty")
    private String documentName;

    @NotNull(message = "Request body must contain 'url'")
    @Size(min = 1, message = "url cannot be empty")
    private String url;

}
