/*
 * Serializable holder for a document's name and content, both plain Strings stored and returned by
 * reference with no checks. The setters assign through this because their parameters share the
 * fields' names.
 */
package com.huawei.espace.extend.hb.bean;

import java.io.Serializable;

public class HBResourceBean implements Serializable{

    private String DocumentName;
    private String DocumentContent;

    public String getDocumentName() {
        return DocumentName;
    }

    public void setDocumentName(String DocumentName) {
        this.DocumentName = DocumentName;
    }

    public String getDocumentContent() {
        return DocumentContent;
    }

    public void setDocumentContent(String DocumentContent) {
        this.DocumentContent = DocumentContent;
    }
}
