/*
 * Carries a template-processing request: a required template id, an optional document name prefix,
 * a parameter map and the desired output format. Both constructors guarantee a non-null map and a
 * set format, defaulting to an empty map and the configured default format. The setters apply no
 * such defaults.
 */
package com.telrenor.docs.client.dto;

import com.telrenor.docs.client.constants.ConfigurationConstants;
import com.telrenor.docs.client.enums.FileFormat;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import javax.annotation.CheckForNull;
import javax.validation.constraints.NotNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProcessTemplateRequestDto {

    private static final Logger log = LoggerFactory.getLogger(ProcessTemplateRequestDto.class);

    /**
     * The not-null rule is only an annotation for validators. The no-argument constructor leaves
     * this null until setTemplateId is called.
     */
    @NotNull
    private String templateId;

    @CheckForNull
    private String documentNamePrefix;

    private Map<String, Object> templateParams;

    private FileFormat fileFormat;

    /**
     * Only the map and the format get initial values. The id and the prefix remain null.
     */
    public ProcessTemplateRequestDto() {
        this.templateParams = new HashMap<>();
        this.fileFormat = ConfigurationConstants.DEFAULT_FILE_FORMAT_FOR_PROCESS_TEMPLATE_REQUEST;
    }

    public ProcessTemplateRequestDto(String templateId, String documentNamePrefix,
                                     Map<String, Object> templateParams, FileFormat fileFormat) {
        this.templateId = templateId;
        this.documentNamePrefix = documentNamePrefix;
        // A given map is stored by reference rather than copied. Null is replaced by a new empty
        // HashMap, which orElse creates in either case.
        this.templateParams = Optional.ofNullable(templateParams).orElse(new HashMap<>());
        // A null argument yields DEFAULT_FILE_FORMAT_FOR_PROCESS_TEMPLATE_REQUEST. Any non-null
        // enum value is kept.
        this.fileFormat = Optional.ofNullable(fileFormat).orElse(ConfigurationConstants.DEFAULT_FILE_FORMAT_FOR_PROCESS_TEMPLATE_REQUEST);
    }

    public String getTemplateId() {
        return templateId;
    }

    @CheckForNull
    public String getDocumentNamePrefix() {
        return documentNamePrefix;
    }

    /**
     * Returns the live map, so callers adding entries alter the request directly.
     */
    public Map<String, Object> getTemplateParams() {
        return templateParams;
    }

    public FileFormat getFileFormat() {
        return fileFormat;
    }

    public void setTemplateId(final String templateId) {
        this.templateId = templateId;
    }

    public void setDocumentNamePrefix(@CheckForNull final String documentNamePrefix) {
        this.documentNamePrefix = documentNamePrefix;
    }

    /**
     * Stores null unchanged, unlike the constructor, which would have substituted an empty map.
     */
    public void setTemplateParams(final Map<String, Object> templateParams) {
        this.templateParams = templateParams;
    }

    /**
     * A null passed here is kept, whereas the constructor would have replaced it with the default
     * format.
     */
    public void setFileFormat(final FileFormat fileFormat) {
        this.fileFormat = fileFormat;
    }
}
