/*
 * A mutable holder for the four invoice fields. The sender creates it with the implicit
 * no-argument constructor, sets each field through its setter, then posts it. Any field left unset
 * stays null, and invoiceType stays 0.
 */
package com.dralatro.rbmanager.jixiu.mode.event;

/** Posted by the invoice screen with the invoice the user filled in. */
public class UpdateInvoiceInfoEvent {
    private int invoiceType;
    private String invoiceTitle;
    private String invoiceTaxId;
    private String invoiceEmail;

    public int getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getInvoiceTaxId() {
        return invoiceTaxId;
    }

    public void setInvoiceTaxId(String invoiceTaxId) {
        this.invoiceTaxId = invoiceTaxId;
    }

    public String getInvoiceEmail() {
        return invoiceEmail;
    }

    public void setInvoiceEmail(String invoiceEmail) {
        this.invoiceEmail = invoiceEmail;
    }
}
