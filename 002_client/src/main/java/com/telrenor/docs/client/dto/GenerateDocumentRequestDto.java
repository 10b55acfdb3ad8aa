/*
 * Carries one document-generation request: a required template id, an optional document name, a
 * map of template parameters and an output file format. Both constructors leave the parameter map
 * and the format non-null, falling back to an empty map and a configured default format, while the
 * setters store whatever they are given. The annotations on templateId take effect only when a
 * bean-validation step checks the object.
 */
package com.telrenor.docs.client.dto;

import com.telrenor.docs.client.constants.ConfigurationConstants;
import com.telrenor.docs.client.enums.FileFormat;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public class GenerateDocumentRequestDto
{
    /**
     * NotNull rejects a missing id and the Size bound rejects an empty string, but a
     * whitespace-only id such as " " has length 1 and passes both.
     */
    @NotNull(message = "Request body must contain templateId")
    @Size(min = 1, message = "templateId cannot be empty")
    private String               templateId;
    private String               documentName;
    private Map<String, Object>  templateParams;
    private FileFormat           fileFormat;

    /**
     * Starts with an empty mutable map and the default format, so callers filling fields one by
     * one can add parameters without a null check.
     */
    public GenerateDocumentRequestDto()
    {
        this.templateParams = new HashMap<String, Object>();
        this.fileFormat = ConfigurationConstants.DEFAULT_FILE_FORMAT_FOR_PROCESS_TEMPLATE_REQUEST;
    }

    public GenerateDocumentRequestDto(final String templateId, final String documentName, final Map<String, Object> templateParams,
            final FileFormat fileFormat)
    {
        this.templateId = templateId;
        this.documentName = documentName;
        // A non-null caller map is stored as the same instance, so the caller's later changes show
        // here; null becomes a fresh empty map.
        this.templateParams = Optional.ofNullable(templateParams).orElse(new HashMap<String, Object>());
        this.fileFormat = Optional.ofNullable(fileFormat).orElse(ConfigurationConstants.DEFAULT_FILE_FORMAT_FOR_PROCESS_TEMPLATE_REQUEST);
    }

    public String getTemplateId()
    {
        return this.templateId;
    }

    public String getDocumentName()
    {
        return this.documentName;
    }

    public Map<String, Object> getTemplateParams()
    {
        return this.templateParams;
    }

    public FileFormat getFileFormat()
    {
        return this.fileFormat;
    }

    public void setTemplateId(final String templateId)
    {
        this.templateId = templateId;
    }

    public void setDocumentName(final String documentName)
    {
        this.documentName = documentName;
    }

    /**
     * No default is applied here, unlike the constructors: passing null leaves templateParams
     * null.
     */
    public void setTemplateParams(final Map<String, Object> templateParams)
    {
        this.templateParams = templateParams;
    }

    public void setFileFormat(final FileFormat fileFormat)
    {
        this.fileFormat = fileFormat;
    }

}
