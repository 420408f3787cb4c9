/*
 * Supplies the localized text for the editor's dialogs, menus, tables and messages as a
 * java.util.ListResourceBundle for the ko locale. The whole bundle is one table of key/value
 * pairs, and getContents hands that table to the base class. ResourceBundle builds its lookup map
 * from that table the first time a key is requested. Callers never touch the table directly; they
 * ask the bundle for a key such as "Menu.File" and get the matching string back. Keys follow a
 * Component.member.property pattern, so the key text must match the caller's key exactly,
 * including case.
 */
package com.fenrirel.hcmapedit.custom;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by the _ko suffix on the bundle's family name when the
 * requested locale's language is ko. Any key that is not listed here is looked up in the parent
 * bundle of the chain. If no bundle in the chain has the key, getString throws
 * MissingResourceException instead of returning null.
 */
public class UIStrings_ko extends ListResourceBundle
{

    /**
     * The default lookup in ResourceBundle.getBundle creates bundle classes by reflection and
     * needs a public no-argument constructor. Removing this constructor, or making it non-public,
     * would stop the bundle from loading. Adding a constructor that takes parameters without
     * keeping this one would have the same effect. No setup is needed here because all content
     * lives in the contents field initializer.
     */
    public UIStrings_ko()
    {
    }

    /**
     * ListResourceBundle calls this method to build its key-to-value map. The map is built once,
     * on the first lookup, and then cached. Entries added to or changed in the array after that
     * point are not seen by later lookups on the same instance.
     */
    @Override
    protected Object[][] getContents()
    {
        // Returns the field itself rather than a copy, so whatever reads it sees the live array.
        // The base class turns each row into a map entry by putting row[0] as the key and row[1]
        // as the value. If a key appears twice, the later row replaces the earlier one. A null key
        // or a null value in any row makes the map building fail with a NullPointerException.
        return contents;
    }

    /**
     * Each row must hold exactly two elements: a String key first and its String value second.
     * Values are returned exactly as written, including the "&" letter markers, trailing "..." and
     * embedded "\n" line breaks, so any special meaning they have is applied by whoever reads the
     * string. Some values contain placeholders in java.text.MessageFormat syntax, such as {0}, {1}
     * and {0,number}, and these are filled only when a caller formats the pattern with arguments.
     * For example, ErrorDialog.LoadFile.text with the arguments "a.xml" and "reason" yields text
     * with "a.xml" in place of {0}, a line break, and then "reason". A {0,number} placeholder
     * given 1234 is formatted with the locale's digit grouping, so it does not print as the bare
     * digits 1234. In MessageFormat patterns a single quote starts quoted literal text, so adding
     * an apostrophe to one of these values changes how it formats. Adding a key here changes
     * nothing on screen until code asks for that key.
     */
    private Object contents[][] = {
        {
            "AboutDialog.text", "HTML Conversion Editor {0}\nOutside In Technology\nCopyright (c) 2008-2015, Example Corp and/or its affiliates. All rights reserved."
        }, {
            "ARDoc.decompressed_files.text", "\uC555\uCD95 \uD574\uC81C\uB41C \uD30C\uC77C"
        }, {
            "ARDoc.filenames.text", "\uD30C\uC77C \uC774\uB984"
        }, {
            "ARDoc.m_comboDisplayMethod.toolTipText", "\uD45C\uC2DC \uBC29\uC2DD"
        }, {
            "ARDoc.m_comboLayout.toolTipText", "\uB808\uC774\uC544\uC6C3"
        }, {
            "ARDoc.m_labelDisplayMethod.text", "\uD45C\uC2DC \uBC29\uC2DD(&D):"
        }, {
            "ARDoc.m_labelLayout.text", "\uB808\uC774\uC544\uC6C3(&L):"
        }, {
            "ARDoc.m_panelLayout.border", "\uB808\uC774\uC544\uC6C3 \uC635\uC158"
        }, {
            "ARDoc.title", "\uC544\uCE74\uC774\uBE0C"
        }, {
            "DBDoc.m_chkSplitSections.text", "\uD30C\uC77C\uC744 \uC5EC\uB7EC \uD398\uC774\uC9C0\uB85C \uBD84\uD560(&P)"
        }, {
            "DBDoc.m_comboLayout.toolTipText", "\uB808\uC774\uC544\uC6C3"
        }, {
            "DBDoc.m_comboTitleFormat.toolTipText", "\uC139\uC158 \uC81C\uBAA9 \uD615\uC2DD"
        }, {
            "DBDoc.m_fieldDefaultLabel.toolTipText", "\uAE30\uBCF8 \uC139\uC158 \uB808\uC774\uBE14"
        }, {
            "DBDoc.m_fieldRecords.toolTipText", "\uB2E4\uC74C \uB808\uCF54\uB4DC \uC218\uB9CC\uD07C \uC4F4 \uD6C4 \uC0C8 \uD398\uC774\uC9C0 \uC2DC\uC791"
        }, {
            "DBDoc.m_labelDefaultLabel.text", "\uAE30\uBCF8 \uC139\uC158 \uB808\uC774\uBE14(&D)"
        }, {
            "DBDoc.m_labelLayout.text", "\uB808\uC774\uC544\uC6C3(&L):"
        }, {
            "DBDoc.m_labelRecords.text", "\uD398\uC774\uC9C0\uB2F9 \uB808\uCF54\uB4DC \uC218(&R)"
        }, {
            "DBDoc.m_labelTitleFormat.text", "\uC139\uC158 \uC81C\uBAA9 \uD615\uC2DD(&S):"
        }, {
            "DBDoc.m_panelLayout.border", "\uB808\uC774\uC544\uC6C3 \uC635\uC158"
        }, {
            "DBDoc.m_panelPagination.border", "\uD398\uC774\uC9C0 \uBC88\uD638 \uB9E4\uAE40"
        }, {
            "DBDoc.title", "\uB370\uC774\uD130\uBCA0\uC774\uC2A4"
        }, {
            "DocPropertyDlg.m_btnOK.text", "\uD655\uC778"
        }, {
            "DocPropertyDlg.m_btnCancel.text", "\uCDE8\uC18C"
        }, {
            "DocPropertyDlg.m_comboFormat.toolTipText", "\uCD9C\uB825 \uD615\uC2DD"
        }, {
            "DocPropertyDlg.m_comboPredefined.toolTipText", "\uBBF8\uB9AC \uC815\uC758\uB41C \uC18D\uC131 \uC774\uB984"
        }, {
            "DocPropertyDlg.m_fieldCustom.toolTipText", "\uC0AC\uC6A9\uC790 \uC815\uC758 \uC18D\uC131 \uC774\uB984"
        }, {
            "DocPropertyDlg.m_fieldDefaultValue.toolTipText", "\uAE30\uBCF8\uAC12"
        }, {
            "DocPropertyDlg.m_fieldMetaTagName.toolTipText", "\uBA54\uD0C0 \uD0DC\uADF8 \uC774\uB984"
        }, {
            "DocPropertyDlg.m_labelDefaultValue.text", "\uAE30\uBCF8\uAC12:"
        }, {
            "DocPropertyDlg.m_labelFormat.text", "\uCD9C\uB825 \uD615\uC2DD:"
        }, {
            "DocPropertyDlg.m_labelMetaTagName.text", "\uBA54\uD0C0 \uD0DC\uADF8 \uC774\uB984:"
        }, {
            "DocPropertyDlg.m_radioCustom.text", "\uC0AC\uC6A9\uC790 \uC815\uC758"
        }, {
            "DocPropertyDlg.m_radioPredefined.text", "\uBBF8\uB9AC \uC815\uC758\uB428"
        }, {
            "DocPropertyDlg.this.error", "\uC0AC\uC6A9\uC790 \uC815\uC758 \uC18D\uC131 \uC774\uB984\uC744 \uC785\uB825\uD558\uC2ED\uC2DC\uC624."
        }, {
            "DocPropertyDlg.this.title", "\uBB38\uC11C \uC18D\uC131"
        }, {
            "DocPropertyTableModel.col1.header", "\uC774\uB984"
        }, {
            "DocPropertyTableModel.col2.header", "<meta> \uC774\uB984"
        }, {
            "DocPropertyTableModel.col3.header", "\uAE30\uBCF8\uAC12"
        }, {
            "DRDoc.m_chkExactHeight.text", "\uC815\uD655\uD55C \uB192\uC774(\uD53D\uC140)\uB97C \uB2E4\uC74C\uC73C\uB85C \uC124\uC815(&E):"
        }, {
            "DRDoc.m_chkExactWidth.text", "\uC815\uD655\uD55C \uB108\uBE44(\uD53D\uC140)\uB97C \uB2E4\uC74C\uC73C\uB85C \uC124\uC815(&C):"
        }, {
            "DRDoc.m_chkMaxHeight.text", "\uCD5C\uB300 \uB192\uC774(\uD53D\uC140)\uB97C \uB2E4\uC74C\uC73C\uB85C \uC124\uC815(&A):"
        }, {
            "DRDoc.m_chkMaxSize.text", "\uCD5C\uB300 \uD06C\uAE30(\uD53D\uC140)\uB97C \uB2E4\uC74C\uC73C\uB85C \uC124\uC815(&Z):"
        }, {
            "DRDoc.m_chkMaxWidth.text", "\uCD5C\uB300 \uB108\uBE44(\uD53D\uC140)\uB97C \uB2E4\uC74C\uC73C\uB85C \uC124\uC815(&W):"
        }, {
            "DRDoc.m_chkSplitSections.text", "\uD30C\uC77C\uC744 \uC5EC\uB7EC \uD398\uC774\uC9C0\uB85C \uBD84\uD560(&P)"
        }, {
            "DRDoc.m_comboLayout.toolTipText", "\uB808\uC774\uC544\uC6C3"
        }, {
            "DRDoc.m_comboTitleFormat.toolTipText", "\uC139\uC158 \uC81C\uBAA9 \uD615\uC2DD"
        }, {
            "DRDoc.m_fieldDefaultLabel.toolTipText", "\uAE30\uBCF8 \uC139\uC158 \uB808\uC774\uBE14"
        }, {
            "DRDoc.m_fieldExactHeight.toolTipText", "\uC815\uD655\uD55C \uC774\uBBF8\uC9C0 \uB192\uC774"
        }, {
            "DRDoc.m_fieldExactWidth.toolTipText", "\uC815\uD655\uD55C \uC774\uBBF8\uC9C0 \uB108\uBE44"
        }, {
            "DRDoc.m_fieldMaxHeight.toolTipText", "\uCD5C\uB300 \uC774\uBBF8\uC9C0 \uB192\uC774"
        }, {
            "DRDoc.m_fieldMaxSize.toolTipText", "\uCD5C\uB300 \uC774\uBBF8\uC9C0 \uD06C\uAE30"
        }, {
            "DRDoc.m_fieldMaxWidth.toolTipText", "\uCD5C\uB300 \uC774\uBBF8\uC9C0 \uB108\uBE44"
        }, {
            "DRDoc.m_labelDefaultLabel.text", "\uAE30\uBCF8 \uC139\uC158 \uB808\uC774\uBE14(&D):"
        }, {
            "DRDoc.m_labelLayout.text", "\uB808\uC774\uC544\uC6C3(&L):"
        }, {
            "DRDoc.m_labelTitleFormat.text", "\uC139\uC158 \uC81C\uBAA9 \uD615\uC2DD(&S):"
        }, {
            "DRDoc.m_panelLayout.border", "\uB808\uC774\uC544\uC6C3 \uC635\uC158"
        }, {
            "DRDoc.m_panelSizingOptions.border", "\uD06C\uAE30 \uC870\uC815"
        }, {
            "DRDoc.title", "\uC774\uBBF8\uC9C0"
        }, {
            "ElemNavDlg.m_btnCancel.text", "\uCDE8\uC18C"
        }, {
            "ElemNavDlg.m_btnOK.text", "\uD655\uC778"
        }, {
            "ElemNavDlg.m_chkGenerateParentLevels.text", "\"\uACE0\uB9BD\" \uB808\uBCA8\uC774 \uBC1C\uC0DD\uD588\uC744 \uB54C \uC0C1\uC704 \uB808\uBCA8\uC744 \uC0DD\uC131\uD569\uB2C8\uB2E4."
        }, {
            "ElemNavDlg.m_chkPageLocalLinks.text", "\uB3D9\uC77C \uD398\uC774\uC9C0\uC5D0 \uC788\uB294 \uB300\uC0C1\uC5D0 \uB300\uD55C \uB9C1\uD06C\uB9CC \uD3EC\uD568\uD569\uB2C8\uB2E4."
        }, {
            "ElemNavDlg.m_comboLinkTag.toolTipText", "\uB9C1\uD06C \uD0DC\uADF8"
        }, {
            "ElemNavDlg.m_fieldName.toolTipText", "\uC774\uB984"
        }, {
            "ElemNavDlg.m_fieldWordLimit.toolTipText", "\uB808\uC774\uBE14 \uAE38\uC774\uB97C \uB2E4\uC74C \uB2E8\uC5B4 \uC218\uB85C \uC81C\uD55C"
        }, {
            "ElemNavDlg.m_labelLevels.text", "\uB808\uBCA8:"
        }, {
            "ElemNavDlg.m_labelLinkTag.text", "\uB9C1\uD06C \uD0DC\uADF8:"
        }, {
            "ElemNavDlg.m_labelName.text", "\uC774\uB984:"
        }, {
            "ElemNavDlg.m_labelWordLimit.text", "\uB808\uC774\uBE14 \uB2E8\uC5B4 \uC81C\uD55C:"
        }, {
            "ElemNavDlg.m_paneLinkSets.tabTitle", "{0} \uB808\uBCA8"
        }, {
            "ElemNavDlg.m_panelLinkSets.border", "\uB9C1\uD06C \uC9D1\uD569"
        }, {
            "ElemNavDlg.this.title", "\uC694\uC18C \uD0D0\uC0C9"
        }, {
            "ErrorDialog.title", "\uC624\uB958"
        }, {
            "ErrorDialog.Checkout.text", "\uD30C\uC77C\uC744 \uCCB4\uD06C\uC544\uC6C3\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."
        }, {
            "ErrorDialog.CustomPageLinkURL.text", "\uC0AC\uC6A9\uC790 \uC815\uC758 \uB9C1\uD06C\uC5D0 \uB300\uD55C URL\uC744 \uC785\uB825\uD558\uC2ED\uC2DC\uC624."
        }, {
            "ErrorDialog.DeleteItem.text", "\uC774 \uD56D\uBAA9\uC744 \uC0AD\uC81C\uD558\uB824\uBA74 \uBA3C\uC800 \uC774 \uD56D\uBAA9\uC5D0 \uB300\uD55C \uBAA8\uB4E0 \uCC38\uC870\uB97C \uD15C\uD50C\uB9AC\uD2B8\uC5D0\uC11C \uC81C\uAC70\uD574\uC57C \uD569\uB2C8\uB2E4."
        }, {
            "ErrorDialog.LoadFile.text", "{0}\uC744(\uB97C) \uB85C\uB4DC\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4.\n{1}"
        }, {
            "ErrorDialog.SaveFile.text", "{0}\uC744(\uB97C) \uC800\uC7A5\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4.\n{1}"
        }, {
            "ErrorDialog.ParseError.text", "\uAD6C\uBB38 \uBD84\uC11D \uC624\uB958, \uD589 {0,number}\n{1}"
        }, {
            "ErrorDialog.Params.text", "\uB9E4\uAC1C\uBCC0\uC218 \uC218\uAC00 \uBD80\uC801\uD569\uD569\uB2C8\uB2E4."
        }, {
            "ErrorDialog.BrowseAction.text", "\uCC3E\uC544\uBCF4\uAE30 \uC791\uC5C5\uC740 \uC9C0\uC6D0\uB418\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."
        }, {
            "ErrorDialog.Preview.text", "\uBA3C\uC800 \uBB38\uC11C \uBBF8\uB9AC\uBCF4\uAE30\uB97C \uC124\uC815\uD558\uC2ED\uC2DC\uC624."
        }, {
            "ExitDialog.title", "\uC885\uB8CC"
        }, {
            "ExitDialog.text", "\uD30C\uC77C\uC774 \uC218\uC815\uB418\uC5C8\uC2B5\uB2C8\uB2E4. \uB2EB\uAE30 \uC804\uC5D0 \uC800\uC7A5\uD558\uACA0\uC2B5\uB2C8\uAE4C?"
        }, {
            "ExitDialog.yesButton.text", "\uC608"
        }, {
            "ExitDialog.noButton.text", "\uC544\uB2C8\uC624"
        }, {
            "ExitDialog.cancelButton.text", "\uCDE8\uC18C"
        }, {
            "FmtMappingRuleDlg.m_btnCancel.text", "\uCDE8\uC18C"
        }, {
            "FmtMappingRuleDlg.m_btnOK.text", "\uD655\uC778"
        }, {
            "FmtMappingRuleDlg.m_comboFormat.toolTipText", "\uD615\uC2DD"
        }, {
            "FmtMappingRuleDlg.m_comboMatch.toolTipText", "\uC77C\uCE58 \uC18D\uC131"
        }, {
            "FmtMappingRuleDlg.m_fieldValue.toolTipText", "\uAC12"
        }, {
            "FmtMappingRuleDlg.m_labelFormat.text", "\uD615\uC2DD:"
        }, {
            "FmtMappingRuleDlg.m_labelMatch.text", "\uC77C\uCE58:"
        }, {
            "FmtMappingRuleDlg.m_labelValue.text", "\uAC12:"
        }, {
            "FmtMappingRuleDlg.olevel.text", "\uC724\uACFD\uC120 \uB808\uBCA8"
        }, {
            "FmtMappingRuleDlg.style.text", "\uC2A4\uD0C0\uC77C"
        }, {
            "FmtMappingRuleDlg.footnote.text", "\uAC01\uC8FC"
        }, {
            "FmtMappingRuleDlg.endnote.text", "\uBBF8\uC8FC"
        }, {
            "FmtMappingRuleDlg.header.text", "\uBA38\uB9AC\uAE00"
        }, {
            "FmtMappingRuleDlg.footer.text", "\uBC14\uB2E5\uAE00"
        }, {
            "FmtMappingRuleDlg.this.title", "\uD615\uC2DD \uB9E4\uD551 \uADDC\uCE59"
        }, {
            "FmtMappingRules.title", "\uD615\uC2DD \uB9E4\uD551 \uADDC\uCE59"
        }, {
            "FmtMappingRuleTableModel.col1.header", "\uD615\uC2DD"
        }, {
            "FmtMappingRuleTableModel.col2.header", "\uB9E4\uD551 \uB300\uC0C1"
        }, {
            "FmtMappingRuleTableModel.outline_level.text", "\uC724\uACFD\uC120 \uB808\uBCA8 {0}"
        }, {
            "FmtMappingRuleTableModel.style.text", "\uC2A4\uD0C0\uC77C \"{0}\""
        }, {
            "FmtMappingRuleTableModel.footnote.text", "\uAC01\uC8FC"
        }, {
            "FmtMappingRuleTableModel.endnote.text", "\uBBF8\uC8FC"
        }, {
            "FmtMappingRuleTableModel.header.text", "\uBA38\uB9AC\uAE00"
        }, {
            "FmtMappingRuleTableModel.footer.text", "\uBC14\uB2E5\uAE00"
        }, {
            "FormatDlg.m_areaTextAfter.toolTipText", "\uC11C\uC2DD \uC788\uB294 \uD14D\uC2A4\uD2B8 \uB4A4\uC5D0 \uC624\uB294 \uB9C8\uD06C\uC5C5"
        }, {
            "FormatDlg.m_areaTextBefore.toolTipText", "\uC11C\uC2DD \uC788\uB294 \uD14D\uC2A4\uD2B8 \uC55E\uC5D0 \uC624\uB294 \uB9C8\uD06C\uC5C5"
        }, {
            "FormatDlg.m_btnAdd.text", "\uCD94\uAC00"
        }, {
            "FormatDlg.m_btnAdd.toolTipText", "\uC0C8 \uD0DC\uADF8 \uC18D\uC131 \uC0DD\uC131"
        }, {
            "FormatDlg.m_btnCancel.text", "\uCDE8\uC18C"
        }, {
            "FormatDlg.m_btnOK.text", "\uD655\uC778"
        }, {
            "FormatDlg.m_btnRemove.text", "\uC81C\uAC70"
        }, {
            "FormatDlg.m_btnRemove.toolTipText", "\uC120\uD0DD\uB41C \uC18D\uC131 \uC0AD\uC81C"
        }, {
            "FormatDlg.m_chkNewLine.text", "\uC774 \uB2E8\uB77D \uC55E\uC5D0 HTML\uB85C \uC0C8 \uD589\uC744 \uC0BD\uC785\uD569\uB2C8\uB2E4."
        }, {
            "FormatDlg.m_chkNewPage.text", "\uC774 \uB2E8\uB77D\uC740 \uC0C8 \uD398\uC774\uC9C0\uB85C \uC2DC\uC791\uD574\uC57C \uD569\uB2C8\uB2E4."
        }, {
            "FormatDlg.m_chkSkipFirst.text", "\uC774 \uC720\uD615\uC758 \uCCAB\uBC88\uC9F8 \uB2E8\uB77D\uC73C\uB85C \uD398\uC774\uC9C0\uB97C \uC2DC\uC791\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."
        }, {
            "FormatDlg.m_chkUseCSSClass.text", "CSS \uD074\uB798\uC2A4 \uC0AC\uC6A9:"
        }, {
            "FormatDlg.m_comboAlignmentValue.toolTipText", "\uB9DE\uCDA4"
        }, {
            "FormatDlg.m_comboAlignmentUse.toolTipText", "\uB9DE\uCDA4 \uC0AC\uC6A9"
        }, {
            "FormatDlg.m_comboB1Style.toolTipText", "\uD14C\uB450\uB9AC \uC2A4\uD0C0\uC77C"
        }, {
            "FormatDlg.m_comboB2Style.toolTipText", "\uD14C\uB450\uB9AC \uC2A4\uD0C0\uC77C"
        }, {
            "FormatDlg.m_comboB3Style.toolTipText", "\uD14C\uB450\uB9AC \uC2A4\uD0C0\uC77C"
        }, {
            "FormatDlg.m_comboB4Style.toolTipText", "\uD14C\uB450\uB9AC \uC2A4\uD0C0\uC77C"
        }, {
            "FormatDlg.m_comboBkColorUse.toolTipText", "\uBC30\uACBD\uC0C9 \uC0AC\uC6A9"
        }, {
            "FormatDlg.m_comboBold.toolTipText", "\uAD75\uC740\uCCB4 \uC0AC\uC6A9"
        }, {
            "FormatDlg.m_comboBorderUse.toolTipText", "\uD14C\uB450\uB9AC \uC0AC\uC6A9"
        }, {
            "FormatDlg.m_comboColor.toolTipText", "\uAE00\uAF34 \uC0C9\uC0C1 \uC0AC\uC6A9"
        }, {
            "FormatDlg.m_comboFont.toolTipText", "\uAE00\uAF34 \uACC4\uC5F4 \uC0AC\uC6A9"
        }, {
            "FormatDlg.m_comboIndentUse.toolTipText", "\uB4E4\uC5EC\uC4F0\uAE30 \uC0AC\uC6A9"
        }, {
            "FormatDlg.m_comboItalic.toolTipText", "\uAE30\uC6B8\uC784\uAF34 \uC0AC\uC6A9"
        }, {
            "FormatDlg.m_comboLineHeightUse.toolTipText", "\uD589 \uB192\uC774 \uC0AC\uC6A9"
        }, {
            "FormatDlg.m_comboSize.toolTipText", "\uAE00\uAF34 \uD06C\uAE30 \uC0AC\uC6A9"
        }, {
            "FormatDlg.m_comboSmallCaps.toolTipText", "\uC791\uC740 \uB300\uBB38\uC790 \uC0AC\uC6A9"
        }, {
            "FormatDlg.m_comboStrikeout.toolTipText", "\uCDE8\uC18C\uC120 \uC0AC\uC6A9"
        }, {
            "FormatDlg.m_comboSubscript.toolTipText", "\uC544\uB798\uCCA8\uC790 \uC0AC\uC6A9"
        }, {
            "FormatDlg.m_comboSuperscript.toolTipText", "\uC704\uCCA8\uC790 \uC0AC\uC6A9"
        }, {
            "FormatDlg.m_comboUnderline.toolTipText", "\uBC11\uC904 \uC0AC\uC6A9"
        }, {
            "FormatDlg.m_comboUppercase.toolTipText", "\uB300\uBB38\uC790 \uC0AC\uC6A9"
        }, {
            "FormatDlg.m_fieldB1Color.toolTipText", "\uD14C\uB450\uB9AC \uC0C9\uC0C1"
        }, {
            "FormatDlg.m_fieldB1Width.toolTipText", "\uD14C\uB450\uB9AC \uB108\uBE44"
        }, {
            "FormatDlg.m_fieldB2Color.toolTipText", "\uD14C\uB450\uB9AC \uC0C9\uC0C1"
        }, {
            "FormatDlg.m_fieldB2Width.toolTipText", "\uD14C\uB450\uB9AC \uB108\uBE44"
        }, {
            "FormatDlg.m_fieldB3Color.toolTipText", "\uD14C\uB450\uB9AC \uC0C9\uC0C1"
        }, {
            "FormatDlg.m_fieldB3Width.toolTipText", "\uD14C\uB450\uB9AC \uB108\uBE44"
        }, {
            "FormatDlg.m_fieldB4Color.toolTipText", "\uD14C\uB450\uB9AC \uC0C9\uC0C1"
        }, {
            "FormatDlg.m_fieldB4Width.toolTipText", "\uD14C\uB450\uB9AC \uB108\uBE44"
        }, {
            "FormatDlg.m_fieldBkColor.toolTipText", "\uBC30\uACBD\uC0C9"
        }, {
            "FormatDlg.m_fieldColor.toolTipText", "\uAE00\uAF34 \uC0C9\uC0C1"
        }, {
            "FormatDlg.m_fieldCSSClass.toolTipText", "\uC678\uBD80 CSS \uD074\uB798\uC2A4"
        }, {
            "FormatDlg.m_fieldFont.toolTipText", "\uAE00\uAF34 \uACC4\uC5F4"
        }, {
            "FormatDlg.m_fieldIndent.toolTipText", "\uCCAB \uD589 \uB4E4\uC5EC\uC4F0\uAE30"
        }, {
            "FormatDlg.m_fieldLineHeight.toolTipText", "\uD589 \uB192\uC774"
        }, {
            "FormatDlg.m_fieldName.toolTipText", "\uD615\uC2DD \uC774\uB984"
        }, {
            "FormatDlg.m_fieldSize.toolTipText", "\uAE00\uAF34 \uD06C\uAE30"
        }, {
            "FormatDlg.m_fieldTagName.toolTipText", "\uD0DC\uADF8 \uC774\uB984"
        }, {
            "FormatDlg.m_labelAlignment.text", "\uB9DE\uCDA4:"
        }, {
            "FormatDlg.m_labelB1Color.text", "\uD14C\uB450\uB9AC \uC0C9\uC0C1:"
        }, {
            "FormatDlg.m_labelB1Style.text", "\uD14C\uB450\uB9AC \uC2A4\uD0C0\uC77C:"
        }, {
            "FormatDlg.m_labelB1Width.text", "\uD14C\uB450\uB9AC \uB108\uBE44:"
        }, {
            "FormatDlg.m_labelB2Color.text", "\uD14C\uB450\uB9AC \uC0C9\uC0C1:"
        }, {
            "FormatDlg.m_labelB2Style.text", "\uD14C\uB450\uB9AC \uC2A4\uD0C0\uC77C:"
        }, {
            "FormatDlg.m_labelB2Width.text", "\uD14C\uB450\uB9AC \uB108\uBE44:"
        }, {
            "FormatDlg.m_labelB3Color.text", "\uD14C\uB450\uB9AC \uC0C9\uC0C1:"
        }, {
            "FormatDlg.m_labelB3Style.text", "\uD14C\uB450\uB9AC \uC2A4\uD0C0\uC77C:"
        }, {
            "FormatDlg.m_labelB3Width.text", "\uD14C\uB450\uB9AC \uB108\uBE44:"
        }, {
            "FormatDlg.m_labelB4Color.text", "\uD14C\uB450\uB9AC \uC0C9\uC0C1:"
        }, {
            "FormatDlg.m_labelB4Style.text", "\uD14C\uB450\uB9AC \uC2A4\uD0C0\uC77C:"
        }, {
            "FormatDlg.m_labelB4Width.text", "\uD14C\uB450\uB9AC \uB108\uBE44:"
        }, {
            "FormatDlg.m_labelBkColor.text", "\uBC30\uACBD\uC0C9:"
        }, {
            "FormatDlg.m_labelBold.text", "\uAD75\uC740\uCCB4:"
        }, {
            "FormatDlg.m_labelBorderUse.text", "\uD14C\uB450\uB9AC \uC0AC\uC6A9:"
        }, {
            "FormatDlg.m_labelColor.text", "\uC0C9\uC0C1:"
        }, {
            "FormatDlg.m_labelFont.text", "\uAE00\uAF34 \uACC4\uC5F4:"
        }, {
            "FormatDlg.m_labelIndent.text", "\uB4E4\uC5EC\uC4F0\uAE30:"
        }, {
            "FormatDlg.m_labelItalic.text", "\uAE30\uC6B8\uC784\uAF34:"
        }, {
            "FormatDlg.m_labelLineHeight.text", "\uD589 \uB192\uC774:"
        }, {
            "FormatDlg.m_labelName.text", "\uC774\uB984:"
        }, {
            "FormatDlg.m_labelSize.text", "\uD06C\uAE30:"
        }, {
            "FormatDlg.m_labelSmallCaps.text", "\uC791\uC740 \uB300\uBB38\uC790:"
        }, {
            "FormatDlg.m_labelStrikeout.text", "\uCDE8\uC18C\uC120:"
        }, {
            "FormatDlg.m_labelSubscript.text", "\uC544\uB798\uCCA8\uC790:"
        }, {
            "FormatDlg.m_labelSuperscript.text", "\uC704\uCCA8\uC790:"
        }, {
            "FormatDlg.m_labelTagName.text", "\uD0DC\uADF8 \uC774\uB984:"
        }, {
            "FormatDlg.m_labelTextAfter.text", "\uC694\uC18C \uB4A4\uC5D0 \uC0BD\uC785\uD560 \uB9C8\uD06C\uC5C5:"
        }, {
            "FormatDlg.m_labelTextAfter.toolTipText", "\uB9C8\uD06C\uC5C5\uC774 \uC801\uD569\uD55C HTML\uC774\uC5B4\uC57C \uD569\uB2C8\uB2E4."
        }, {
            "FormatDlg.m_labelTextBefore.text", "\uC694\uC18C \uC55E\uC5D0 \uC0BD\uC785\uD560 \uB9C8\uD06C\uC5C5:"
        }, {
            "FormatDlg.m_labelTextBefore.toolTipText", "\uB9C8\uD06C\uC5C5\uC774 \uC801\uD569\uD55C HTML\uC774\uC5B4\uC57C \uD569\uB2C8\uB2E4."
        }, {
            "FormatDlg.m_labelUnderline.text", "\uBC11\uC904:"
        }, {
            "FormatDlg.m_labelUppercase.text", "\uB300\uBB38\uC790:"
        }, {
            "FormatDlg.m_panelAttributes.border", "\uC0AC\uC6A9\uC790 \uC815\uC758 \uC18D\uC131"
        }, {
            "FormatDlg.m_panelCharacter.border", "\uBB38\uC790 \uD615\uC2DD \uC9C0\uC815"
        }, {
            "FormatDlg.m_panelMarkup.border", "\uC0AC\uC6A9\uC790 \uC815\uC758 \uB9C8\uD06C\uC5C5"
        }, {
            "FormatDlg.m_panelParagraph.border", "\uB2E8\uB77D \uD615\uC2DD \uC9C0\uC815"
        }, {
            "FormatDlg.m_sepBorders.text", "\uD14C\uB450\uB9AC"
        }, {
            "FormatDlg.m_sepFormatting.text", "OR"
        }, {
            "FormatDlg.m_tabB1.tab.title", "\uC704\uCABD"
        }, {
            "FormatDlg.m_tabB2.tab.title", "\uC624\uB978\uCABD"
        }, {
            "FormatDlg.m_tabB3.tab.title", "\uC544\uB798\uCABD"
        }, {
            "FormatDlg.m_tabB4.tab.title", "\uC67C\uCABD"
        }, {
            "FormatDlg.m_tabFormatting.tab.title", "\uD615\uC2DD \uC9C0\uC815"
        }, {
            "FormatDlg.m_tabMarkup.tab.title", "\uB9C8\uD06C\uC5C5"
        }, {
            "FormatDlg.m_tableAttributes.toolTipText", "\uC0AC\uC6A9\uC790 \uC815\uC758 \uD0DC\uADF8 \uC18D\uC131"
        }, {
            "FormatDlg.this.title", "\uD615\uC2DD"
        }, {
            "Formats.title", "\uD615\uC2DD"
        }, {
            "FormatTableModel.col1.header", "\uC774\uB984"
        }, {
            "HelpButton.this.toolTipText", "\uB3C4\uC6C0\uB9D0"
        }, {
            "InfoDialog.parse.celloverflow.text", "@allow_cell_overflow\uAC00 \uC81C\uAC70\uB418\uC5C8\uC2B5\uB2C8\uB2E4."
        }, {
            "InfoDialog.parse.cssnone.text", "\"none\"\uC740 \uB354 \uC774\uC0C1 @css_generation\uC5D0 \uC9C0\uC6D0\uB418\uB294 \uAC12\uC774 \uC544\uB2D9\uB2C8\uB2E4. \"embedded\"\uB85C \uBCC0\uACBD\uD558\uB294 \uC911\uC785\uB2C8\uB2E4."
        }, {
            "InfoDialog.parse.olevel.text", "0\uC740 \uB354 \uC774\uC0C1 @outline_level\uC5D0 \uC9C0\uC6D0\uB418\uB294 \uAC12\uC774 \uC544\uB2D9\uB2C8\uB2E4. 1\uB85C \uBCC0\uACBD\uD558\uB294 \uC911\uC785\uB2C8\uB2E4."
        }, {
            "InfoDialog.parse.pagelayout.text", "@break_on_sections \uBC0F @break_on_pages\uAC00 \uC81C\uAC70\uB418\uC5C8\uC2B5\uB2C8\uB2E4.\n\uD398\uC774\uC9C0 \uAD6C\uBD84 \uC635\uC158\uC744 \uC124\uC815\uD558\uB824\uBA74 \uBB38\uC11C \uCC98\uB9AC \uC139\uC158\uC744 \uCC38\uC870\uD558\uC2ED\uC2DC\uC624."
        }, {
            "InfoDialog.parse.title", "{0} \uC694\uC18C\uB85C \uBCC0\uACBD"
        }, {
            "InfoDialog.validate.failure.title", "\uAC80\uC99D \uC2E4\uD328"
        }, {
            "InfoDialog.validate.success.title", "\uAC80\uC99D \uC131\uACF5"
        }, {
            "InfoDialog.validate.success.text", "\uC624\uB958\uB97C \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."
        }, {
            "LayoutDlg.m_btnCancel.text", "\uCDE8\uC18C"
        }, {
            "LayoutDlg.m_btnOK.text", "\uD655\uC778"
        }, {
            "LayoutDlg.m_btnDown.toolTipText", "\uC120\uD0DD\uD55C \uD56D\uBAA9\uC744 \uC544\uB798\uB85C \uC774\uB3D9\uD569\uB2C8\uB2E4."
        }, {
            "LayoutDlg.m_btnRemove.text", "\uC81C\uAC70"
        }, {
            "LayoutDlg.m_btnUp.toolTipText", "\uC120\uD0DD\uD55C \uD56D\uBAA9\uC744 \uC704\uB85C \uC774\uB3D9\uD569\uB2C8\uB2E4."
        }, {
            "LayoutDlg.m_chkBreakOnPages.text", "\uD398\uC774\uC9C0 \uAD6C\uBD84\uC120"
        }, {
            "LayoutDlg.m_chkBreakOnSections.text", "\uC139\uC158 \uAD6C\uBD84\uC120"
        }, {
            "LayoutDlg.m_chkIncludeNavLayout.text", "\uD0D0\uC0C9 \uB808\uC774\uC544\uC6C3 \uD3EC\uD568"
        }, {
            "LayoutDlg.m_fieldName.toolTipText", "\uC774\uB984"
        }, {
            "LayoutDlg.m_labelName.text", "\uC774\uB984:"
        }, {
            "LayoutDlg.m_paneLayout.Head.title", "\uBA38\uB9AC\uAE00"
        }, {
            "LayoutDlg.m_paneLayout.Body.title", "\uBCF8\uBB38"
        }, {
            "LayoutDlg.m_paneLayout.PageTop.title", "\uD398\uC774\uC9C0 \uC0C1\uB2E8"
        }, {
            "LayoutDlg.m_paneLayout.BeforeContent.title", "\uCF58\uD150\uCE20 \uC55E"
        }, {
            "LayoutDlg.m_paneLayout.BeforeSection.title", "\uC139\uC158 \uC55E"
        }, {
            "LayoutDlg.m_paneLayout.AfterContent.title", "\uCF58\uD150\uCE20 \uB4A4"
        }, {
            "LayoutDlg.m_paneLayout.PageBottom.title", "\uD398\uC774\uC9C0 \uD558\uB2E8"
        }, {
            "LayoutDlg.m_panelGeneral.tab.title", "\uC77C\uBC18 \uC0AC\uD56D"
        }, {
            "LayoutDlg.m_panelNavLayout.tab.title", "\uD0D0\uC0C9 \uB808\uC774\uC544\uC6C3"
        }, {
            "LayoutDlg.m_panelPageLayout.tab.title", "\uD398\uC774\uC9C0 \uB808\uC774\uC544\uC6C3"
        }, {
            "LayoutDlg.m_panelTitleSource.border", "<title> \uC18C\uC2A4"
        }, {
            "LayoutDlg.m_tableTitleSource.toolTipText", "\uC81C\uBAA9 \uC18C\uC2A4"
        }, {
            "LayoutDlg.this.title", "\uB808\uC774\uC544\uC6C3"
        }, {
            "LayoutPanel.m_btnAppend.toolTipText", "\uBAA9\uB85D \uB05D\uC5D0 \uB808\uC774\uC544\uC6C3 \uD56D\uBAA9\uC744 \uCD94\uAC00\uD569\uB2C8\uB2E4."
        }, {
            "LayoutPanel.m_btnDown.toolTipText", "\uC120\uD0DD\uD55C \uD56D\uBAA9\uC744 \uC544\uB798\uB85C \uC774\uB3D9\uD569\uB2C8\uB2E4."
        }, {
            "LayoutPanel.m_btnInsert.toolTipText", "\uD604\uC7AC \uC704\uCE58 \uC704\uC5D0 \uB808\uC774\uC544\uC6C3 \uD56D\uBAA9\uC744 \uC0BD\uC785\uD569\uB2C8\uB2E4."
        }, {
            "LayoutPanel.m_btnRemove.toolTipText", "\uD604\uC7AC \uC120\uD0DD\uD55C \uD56D\uBAA9\uC744 \uC81C\uAC70\uD569\uB2C8\uB2E4."
        }, {
            "LayoutPanel.m_btnUp.toolTipText", "\uC120\uD0DD\uD55C \uD56D\uBAA9\uC744 \uC704\uB85C \uC774\uB3D9\uD569\uB2C8\uB2E4."
        }, {
            "LayoutPanel.m_tableLayoutItems.toolTipText", "\uB808\uC774\uC544\uC6C3 \uD56D\uBAA9"
        }, {
            "LayoutTableModel.col1.header", "\uD56D\uBAA9"
        }, {
            "LayoutTableModel.col2.header", "\uAC12"
        }, {
            "LinkMappingRuleDlg.m_btnCancel.text", "\uCDE8\uC18C"
        }, {
            "LinkMappingRuleDlg.m_btnOK.text", "\uD655\uC778"
        }, {
            "LinkMappingRuleDlg.m_comboMatch.toolTipText", "\uC77C\uCE58 \uC18D\uC131"
        }, {
            "LinkMappingRuleDlg.m_fieldValue.toolTipText", "\uAC12"
        }, {
            "LinkMappingRuleDlg.m_labelMatch.text", "\uC77C\uCE58:"
        }, {
            "LinkMappingRuleDlg.m_labelValue.text", "\uAC12:"
        }, {
            "LinkMappingRuleDlg.olevel.text", "\uC724\uACFD\uC120 \uB808\uBCA8"
        }, {
            "LinkMappingRuleDlg.style.text", "\uC2A4\uD0C0\uC77C"
        }, {
            "LinkMappingRuleDlg.this.title", "\uB9C1\uD06C \uB9E4\uD551 \uADDC\uCE59"
        }, {
            "LinkMappingRuleTableModel.col1.header", "\uB9E4\uD551 \uB300\uC0C1"
        }, {
            "LinkMappingRuleTableModel.outline_level.text", "\uC724\uACFD\uC120 \uB808\uBCA8 {0}"
        }, {
            "LinkMappingRuleTableModel.style.text", "\uC2A4\uD0C0\uC77C \"{0}\""
        }, {
            "LinkSet.m_btnAddAttr.toolTipText", "\uC0AC\uC6A9\uC790 \uC815\uC758 \uC18D\uC131 \uCD94\uAC00"
        }, {
            "LinkSet.m_btnAddRule.toolTipText", "\uB9E4\uD551 \uADDC\uCE59\uC744 \uCD94\uAC00\uD569\uB2C8\uB2E4."
        }, {
            "LinkSet.m_btnAfterLink.text", "..."
        }, {
            "LinkSet.m_btnAfterLink.toolTipText", "\uB2E4\uC911 \uD589 \uD3B8\uC9D1 \uCF58\uD2B8\uB864\uC5D0\uC11C \uB9C8\uD06C\uC5C5 \uD3B8\uC9D1"
        }, {
            "LinkSet.m_btnAfterLinks.text", "..."
        }, {
            "LinkSet.m_btnAfterLinks.toolTipText", "\uB2E4\uC911 \uD589 \uD3B8\uC9D1 \uCF58\uD2B8\uB864\uC5D0\uC11C \uB9C8\uD06C\uC5C5 \uD3B8\uC9D1"
        }, {
            "LinkSet.m_btnBeforeLink.text", "..."
        }, {
            "LinkSet.m_btnBeforeLink.toolTipText", "\uB2E4\uC911 \uD589 \uD3B8\uC9D1 \uCF58\uD2B8\uB864\uC5D0\uC11C \uB9C8\uD06C\uC5C5 \uD3B8\uC9D1"
        }, {
            "LinkSet.m_btnBeforeLinks.text", "..."
        }, {
            "LinkSet.m_btnBeforeLinks.toolTipText", "\uB2E4\uC911 \uD589 \uD3B8\uC9D1 \uCF58\uD2B8\uB864\uC5D0\uC11C \uB9C8\uD06C\uC5C5 \uD3B8\uC9D1"
        }, {
            "LinkSet.m_btnBetweenLinks.text", "..."
        }, {
            "LinkSet.m_btnBetweenLinks.toolTipText", "\uB2E4\uC911 \uD589 \uD3B8\uC9D1 \uCF58\uD2B8\uB864\uC5D0\uC11C \uB9C8\uD06C\uC5C5 \uD3B8\uC9D1"
        }, {
            "LinkSet.m_btnDown.toolTipText", "\uC120\uD0DD\uD55C \uADDC\uCE59\uC744 \uC544\uB798\uB85C \uC774\uB3D9\uD569\uB2C8\uB2E4."
        }, {
            "LinkSet.m_btnRemoveAttr.toolTipText", "\uC120\uD0DD\uD55C \uC18D\uC131 \uC81C\uAC70"
        }, {
            "LinkSet.m_btnRemoveRule.toolTipText", "\uC120\uD0DD\uD55C \uADDC\uCE59\uC744 \uC81C\uAC70\uD569\uB2C8\uB2E4."
        }, {
            "LinkSet.m_btnUp.toolTipText", "\uC120\uD0DD\uD55C \uADDC\uCE59\uC744 \uC704\uB85C \uC774\uB3D9\uD569\uB2C8\uB2E4."
        }, {
            "LinkSet.m_chkUseCSSClass.text", "\uC678\uBD80 CSS \uD074\uB798\uC2A4 \uC0AC\uC6A9:"
        }, {
            "LinkSet.m_comboBold.toolTipText", "\uAD75\uC740\uCCB4 \uC0AC\uC6A9"
        }, {
            "LinkSet.m_comboColor.toolTipText", "\uAE00\uAF34 \uC0C9\uC0C1 \uC0AC\uC6A9"
        }, {
            "LinkSet.m_comboFont.toolTipText", "\uAE00\uAF34 \uACC4\uC5F4 \uC0AC\uC6A9"
        }, {
            "LinkSet.m_comboItalic.toolTipText", "\uAE30\uC6B8\uC784\uAF34 \uC0AC\uC6A9"
        }, {
            "LinkSet.m_comboSize.toolTipText", "\uAE00\uAF34 \uD06C\uAE30 \uC0AC\uC6A9"
        }, {
            "LinkSet.m_comboSmallCaps.toolTipText", "\uC791\uC740 \uB300\uBB38\uC790 \uC0AC\uC6A9"
        }, {
            "LinkSet.m_comboStrikeout.toolTipText", "\uCDE8\uC18C\uC120 \uC0AC\uC6A9"
        }, {
            "LinkSet.m_comboSubscript.toolTipText", "\uC544\uB798\uCCA8\uC790 \uC0AC\uC6A9"
        }, {
            "LinkSet.m_comboSuperscript.toolTipText", "\uC704\uCCA8\uC790 \uC0AC\uC6A9"
        }, {
            "LinkSet.m_comboUnderline.toolTipText", "\uBC11\uC904 \uC0AC\uC6A9"
        }, {
            "LinkSet.m_comboUppercase.toolTipText", "\uB300\uBB38\uC790 \uC0AC\uC6A9"
        }, {
            "LinkSet.m_fieldAfterLink.toolTipText", "\uAC01 \uB9C1\uD06C \uB4A4\uC5D0 \uC0BD\uC785\uD560 \uB9C8\uD06C\uC5C5"
        }, {
            "LinkSet.m_fieldAfterLinks.toolTipText", "\uB9C1\uD06C \uB4A4\uC5D0 \uC0BD\uC785\uD560 \uB9C8\uD06C\uC5C5"
        }, {
            "LinkSet.m_fieldBeforeLink.toolTipText", "\uAC01 \uB9C1\uD06C \uC55E\uC5D0 \uC0BD\uC785\uD560 \uB9C8\uD06C\uC5C5"
        }, {
            "LinkSet.m_fieldBeforeLinks.toolTipText", "\uB9C1\uD06C \uC55E\uC5D0 \uC0BD\uC785\uD560 \uB9C8\uD06C\uC5C5"
        }, {
            "LinkSet.m_fieldBetweenLinks.toolTipText", "\uB9C1\uD06C \uC0AC\uC774\uC5D0 \uC0BD\uC785\uD560 \uB9C8\uD06C\uC5C5"
        }, {
            "LinkSet.m_fieldCSSClass.toolTipText", "\uC678\uBD80 CSS \uD074\uB798\uC2A4"
        }, {
            "LinkSet.m_fieldColor.toolTipText", "\uAE00\uAF34 \uC0C9\uC0C1"
        }, {
            "LinkSet.m_fieldFont.toolTipText", "\uAE00\uAF34 \uACC4\uC5F4"
        }, {
            "LinkSet.m_fieldSize.toolTipText", "\uAE00\uAF34 \uD06C\uAE30"
        }, {
            "LinkSet.m_labelAfterLink.text", "\uAC01 \uB9C1\uD06C \uB4A4:"
        }, {
            "LinkSet.m_labelAfterLinks.text", "\uB9C1\uD06C \uB4A4:"
        }, {
            "LinkSet.m_labelBeforeLink.text", "\uAC01 \uB9C1\uD06C \uC55E:"
        }, {
            "LinkSet.m_labelBeforeLinks.text", "\uB9C1\uD06C \uC55E:"
        }, {
            "LinkSet.m_labelBetweenLinks.text", "\uB9C1\uD06C \uC0AC\uC774:"
        }, {
            "LinkSet.m_labelBold.text", "\uAD75\uC740\uCCB4:"
        }, {
            "LinkSet.m_labelColor.text", "\uAE00\uAF34 \uC0C9\uC0C1:"
        }, {
            "LinkSet.m_labelFont.text", "\uAE00\uAF34 \uACC4\uC5F4:"
        }, {
            "LinkSet.m_labelItalic.text", "\uAE30\uC6B8\uC784\uAF34:"
        }, {
            "LinkSet.m_labelSize.text", "\uAE00\uAF34 \uD06C\uAE30:"
        }, {
            "LinkSet.m_labelSmallCaps.text", "\uC791\uC740 \uB300\uBB38\uC790:"
        }, {
            "LinkSet.m_labelStrikeout.text", "\uCDE8\uC18C\uC120:"
        }, {
            "LinkSet.m_labelSubscript.text", "\uC544\uB798\uCCA8\uC790:"
        }, {
            "LinkSet.m_labelSuperscript.text", "\uC704\uCCA8\uC790:"
        }, {
            "LinkSet.m_labelUnderline.text", "\uBC11\uC904:"
        }, {
            "LinkSet.m_labelUppercase.text", "\uB300\uBB38\uC790:"
        }, {
            "LinkSet.m_tabAttributes.tab.title", "\uC0AC\uC6A9\uC790 \uC815\uC758 \uC18D\uC131"
        }, {
            "LinkSet.m_tabFormatting.tab.title", "\uD615\uC2DD \uC9C0\uC815"
        }, {
            "LinkSet.m_tabMappingRules.tab.title", "\uB9E4\uD551 \uADDC\uCE59"
        }, {
            "LinkSet.m_tabMarkup.tab.title", "\uB9C8\uD06C\uC5C5"
        }, {
            "LinkSet.m_tableAttributes.toolTipText", "\uC0AC\uC6A9\uC790 \uC815\uC758 \uC18D\uC131"
        }, {
            "LinkSet.m_tableMappingRules.toolTipText", "\uB9E4\uD551 \uADDC\uCE59"
        }, {
            "LinkTypes.custom.text", "\uC0AC\uC6A9\uC790 \uC815\uC758 URL"
        }, {
            "LinkTypes.first.text", "\uCCAB\uBC88\uC9F8 \uD398\uC774\uC9C0"
        }, {
            "LinkTypes.nav.text", "\uD0D0\uC0C9 \uD398\uC774\uC9C0"
        }, {
            "LinkTypes.next.text", "\uB2E4\uC74C \uD398\uC774\uC9C0"
        }, {
            "LinkTypes.prev.text", "\uC774\uC804 \uD398\uC774\uC9C0"
        }, {
            "LinkTypes.text.text", "\uD14D\uC2A4\uD2B8"
        }, {
            "MarkupDlg.m_btnCancel.text", "\uCDE8\uC18C"
        }, {
            "MarkupDlg.m_btnOK.text", "\uD655\uC778"
        }, {
            "MarkupDlg.m_areaMarkup.toolTipText", "\uC5EC\uAE30\uC5D0 \uB9C8\uD06C\uC5C5 \uC785\uB825"
        }, {
            "MarkupDlg.m_fieldName.toolTipText", "\uB9C8\uD06C\uC5C5 \uD56D\uBAA9 \uC774\uB984"
        }, {
            "MarkupDlg.m_labelMarkup.text", "\uB9C8\uD06C\uC5C5:"
        }, {
            "MarkupDlg.m_labelName.text", "\uC774\uB984:"
        }, {
            "MarkupDlg.this.title", "\uB9C8\uD06C\uC5C5"
        }, {
            "MarkupTableModel.col1.header", "\uC774\uB984"
        }, {
            "MarkupTableModel.col2.header", "\uCF58\uD150\uCE20"
        }, {
            "Menu.File", "\uD30C\uC77C(&F)"
        }, {
            "Menu.File.desc", "\uD30C\uC77C \uBA54\uB274"
        }, {
            "Menu.File.New", "\uC0C8\uB85C \uB9CC\uB4E4\uAE30(&N)"
        }, {
            "Menu.File.New.desc", "\uC0C8 \uD15C\uD50C\uB9AC\uD2B8"
        }, {
            "Menu.File.Open", "\uC5F4\uAE30(&O)..."
        }, {
            "Menu.File.Open.desc", "\uD15C\uD50C\uB9AC\uD2B8 \uC5F4\uAE30"
        }, {
            "Menu.File.Save", "\uC800\uC7A5(&S)"
        }, {
            "Menu.File.Save.desc", "\uD15C\uD50C\uB9AC\uD2B8 \uC800\uC7A5"
        }, {
            "Menu.File.SaveAs", "\uB2E4\uB978 \uC774\uB984\uC73C\uB85C \uC800\uC7A5(&A)..."
        }, {
            "Menu.File.SaveAs.desc", "\uD15C\uD50C\uB9AC\uD2B8\uB97C \uC0C8 \uD30C\uC77C\uC5D0 \uC800\uC7A5"
        }, {
            "Menu.File.Exit", "\uC885\uB8CC(&X)"
        }, {
            "Menu.File.Exit.desc", "\uD3B8\uC9D1\uAE30 \uC885\uB8CC"
        }, {
            "Menu.Tools", "\uB3C4\uAD6C(&T)"
        }, {
            "Menu.Tools.desc", "\uB3C4\uAD6C \uBA54\uB274"
        }, {
            "Menu.Tools.Validate", "\uAC80\uC99D(&V)"
        }, {
            "Menu.Tools.Validate.desc", "\uD15C\uD50C\uB9AC\uD2B8\uC5D0 \uC624\uB958\uAC00 \uC788\uB294\uC9C0 \uD655\uC778"
        }, {
            "Menu.Tools.ViewXML", "XML \uAD6C\uC870 \uBCF4\uAE30(&X)..."
        }, {
            "Menu.Tools.ViewXML.desc", "XML \uAD6C\uC870 \uBCF4\uAE30"
        }, {
            "Menu.Help", "\uB3C4\uC6C0\uB9D0(&H)"
        }, {
            "Menu.Help.desc", "\uB3C4\uC6C0\uB9D0 \uBA54\uB274"
        }, {
            "Menu.Help.Browser", "\uB3C4\uC6C0\uB9D0 \uBE0C\uB77C\uC6B0\uC800 \uBCF4\uAE30(&B)..."
        }, {
            "Menu.Help.Browser.desc", "\uB3C4\uC6C0\uB9D0 \uBE0C\uB77C\uC6B0\uC800 \uBCF4\uAE30"
        }, {
            "Menu.Help.About", "\uC815\uBCF4(&A)..."
        }, {
            "Menu.Help.About.desc", "\uC774 \uD504\uB85C\uADF8\uB7A8 \uC815\uBCF4"
        }, {
            "NavTableModel.col1.header", "\uC720\uD615"
        }, {
            "NavTableModel.col2.header", "\uC774\uB984"
        }, {
            "Navigation.ElemNav.text", "\uBB38\uC11C \uC694\uC18C\uBCC4 \uD0D0\uC0C9"
        }, {
            "Navigation.PageNav.text", "\uD398\uC774\uC9C0\uBCC4 \uD0D0\uC0C9"
        }, {
            "Navigation.SectionNav.text", "\uBB38\uC11C \uC139\uC158\uBCC4 \uD0D0\uC0C9"
        }, {
            "Navigation.m_btnAdd.text", "\uCD94\uAC00..."
        }, {
            "Navigation.m_btnRemove.text", "\uC81C\uAC70"
        }, {
            "Navigation.m_comboNavTypes.toolTipText", "\uD0D0\uC0C9 \uC694\uC18C \uC720\uD615"
        }, {
            "Navigation.m_tableNavItems.toolTipText", "\uD0D0\uC0C9 \uC694\uC18C"
        }, {
            "Navigation.title", "\uD0D0\uC0C9"
        }, {
            "NewTemplate.text", "\uC0C8 \uD15C\uD50C\uB9AC\uD2B8"
        }, {
            "OpenDialog.title", "\uD15C\uD50C\uB9AC\uD2B8 \uC5F4\uAE30"
        }, {
            "OpenDialog.text", "\uD30C\uC77C\uC774 \uC218\uC815\uB418\uC5C8\uC2B5\uB2C8\uB2E4. \uBA3C\uC800 \uC800\uC7A5\uD558\uACA0\uC2B5\uB2C8\uAE4C?"
        }, {
            "OpenDialog.yesButton.text", "\uC608"
        }, {
            "OpenDialog.noButton.text", "\uC544\uB2C8\uC624"
        }, {
            "OpenDialog.cancelButton.text", "\uCDE8\uC18C"
        }, {
            "OptionStates.off.text", "\uD56D\uC0C1 \uD574\uC81C"
        }, {
            "OptionStates.on.text", "\uD56D\uC0C1 \uC124\uC815"
        }, {
            "OptionStates.inherit.text", "\uC0C1\uC18D"
        }, {
            "OptionStates.omit.text", "\uC9C0\uC815 \uC548\uD568"
        }, {
            "OutputPages.m_chkDisableAlphaBlending.text", "\uC54C\uD30C \uBE14\uB80C\uB529 \uC0AC\uC6A9 \uC548\uD568"
        }, {
            "OutputPages.m_chkExternalCSS.text", "\uC0DD\uC131\uB41C CSS\uB97C \uC678\uBD80 \uD30C\uC77C\uC5D0 \uBC30\uCE58"
        }, {
            "OutputPages.m_chkEnableURLMunging.text", "URL \uC0AC\uC6A9"
        }, {
            "OutputPages.m_chkFormatSource.text", "\uAC00\uB3C5\uC131\uC744 \uC704\uD574 HTML \uC18C\uC2A4 \uD615\uC2DD \uC9C0\uC815(&R)"
        }, {
            "OutputPages.m_chkInterlacedGIF.text", "\uC778\uD130\uB808\uC774\uC2A4 GIF(&I)"
        }, {
            "OutputPages.m_chkShowStyleInfo.text", "\uC2A4\uD0C0\uC77C \uC815\uBCF4 \uD45C\uC2DC(&W)"
        }, {
            "OutputPages.m_chkUseCSS.text", "CSS \uD615\uC2DD \uC9C0\uC815 \uC0AC\uC6A9"
        }, {
            "OutputPages.m_chkUseDOCTYPE.text", "DOCTYPE \uC0AC\uC6A9(&U)"
        }, {
            "OutputPages.m_comboCharacterSet.toolTipText", "\uCD9C\uB825 \uBB38\uC790 \uC9D1\uD569"
        }, {
            "OutputPages.m_comboCSSType.toolTipText", "CSS \uC0DD\uC131"
        }, {
            "OutputPages.m_comboFormat.toolTipText", "\uADF8\uB798\uD53D \uD615\uC2DD"
        }, {
            "OutputPages.m_comboImgSizingMethod.toolTipText", "\uC774\uBBF8\uC9C0 \uD06C\uAE30 \uC870\uC815 \uBC29\uC2DD"
        }, {
            "OutputPages.m_comboLinkTarget.toolTipText", "\uC0AC\uC6A9\uC790 \uC815\uC758 \uB300\uC0C1 \uC18D\uC131"
        }, {
            "OutputPages.m_fieldCSSURI.toolTipText", "\uC678\uBD80 \uC0AC\uC6A9\uC790 \uC2A4\uD0C0\uC77C\uC2DC\uD2B8"
        }, {
            "OutputPages.m_fieldDPI.toolTipText", "\uCD9C\uB825 DPI"
        }, {
            "OutputPages.m_fieldJPEGQuality.toolTipText", "JPEG \uD488\uC9C8"
        }, {
            "OutputPages.m_fieldLanguageString.toolTipText", "\uC5B8\uC5B4 \uBB38\uC790\uC5F4"
        }, {
            "OutputPages.m_fieldUnmapChar.toolTipText", "\uB9E4\uD551\uD560 \uC218 \uC5C6\uB294 \uBB38\uC790 \uAC12"
        }, {
            "OutputPages.m_labelCharacterSet.text", "\uCD9C\uB825 \uBB38\uC790 \uC9D1\uD569(&O):"
        }, {
            "OutputPages.m_labelCSSType.text", "CSS \uC0DD\uC131(&C):"
        }, {
            "OutputPages.m_labelDPI.text", "\uCD9C\uB825 DPI(&D):"
        }, {
            "OutputPages.m_labelExternalStylesheet.text", "\uC678\uBD80 \uC0AC\uC6A9\uC790 \uC2A4\uD0C0\uC77C\uC2DC\uD2B8(&S):"
        }, {
            "OutputPages.m_labelFormat.text", "\uADF8\uB798\uD53D \uD615\uC2DD(&G):"
        }, {
            "OutputPages.m_labelImgSizingMethod.text", "\uC774\uBBF8\uC9C0 \uD06C\uAE30 \uC870\uC815 \uBC29\uC2DD(&M):"
        }, {
            "OutputPages.m_labelJPEGQuality.text", "JPEG \uD488\uC9C8(&J):"
        }, {
            "OutputPages.m_labelLanguageString.text", "\uC5B8\uC5B4 \uBB38\uC790\uC5F4(&L):"
        }, {
            "OutputPages.m_labelLinkTarget.text", "\uC0AC\uC6A9\uC790 \uC815\uC758 \uB300\uC0C1 \uC18D\uC131(&A):"
        }, {
            "OutputPages.m_labelUnmapChar.text", "\uB9E4\uD551\uD560 \uC218 \uC5C6\uB294 \uBB38\uC790\uC5D0 \uB300\uD55C \uAC12(&V):"
        }, {
            "OutputPages.m_panelCSS.border", "CSS \uC635\uC158"
        }, {
            "OutputPages.m_panelCharacterSet.border", "\uBB38\uC790 \uC9D1\uD569"
        }, {
            "OutputPages.m_panelGraphicsOutput.border", "\uADF8\uB798\uD53D \uCD9C\uB825"
        }, {
            "OutputPages.m_panelHTMLSettings.border", "HTML \uC124\uC815"
        }, {
            "OutputPages.m_panelLinkOptions.border", "\uB9C1\uD06C \uC635\uC158"
        }, {
            "OutputPages.m_panelOutputFormatting.border", "\uCD9C\uB825 \uD615\uC2DD \uC9C0\uC815"
        }, {
            "PageLink.m_btnAdd.toolTipText", "\uC0C8 \uD0DC\uADF8 \uC18D\uC131 \uC0DD\uC131"
        }, {
            "PageLink.m_btnRemove.toolTipText", "\uC120\uD0DD\uB41C \uC18D\uC131 \uC0AD\uC81C"
        }, {
            "PageLink.m_comboAltLinkType.toolTipText", "\uB300\uCCB4 \uB9C1\uD06C \uC720\uD615"
        }, {
            "PageLink.m_comboLinkType.toolTipText", "\uB9C1\uD06C \uC720\uD615"
        }, {
            "PageLink.m_comboSuppress.toolTipText", "\uB9C1\uD06C\uB97C \uC0AC\uC6A9\uD560 \uC218 \uC5C6\uB294 \uACBD\uC6B0 \uC218\uD589\uD560 \uC791\uC5C5"
        }, {
            "PageLink.m_fieldAltLinkLabel.toolTipText", "\uB300\uCCB4 \uB9C1\uD06C \uB808\uC774\uBE14"
        }, {
            "PageLink.m_fieldAltLinkURL.toolTipText", "\uB300\uCCB4 \uB9C1\uD06C URL"
        }, {
            "PageLink.m_fieldLinkLabel.toolTipText", "\uB9C1\uD06C \uB808\uC774\uBE14"
        }, {
            "PageLink.m_fieldURL.toolTipText", "\uB9C1\uD06C URL"
        }, {
            "PageLink.m_labelAltLinkLabel.text", "\uB9C1\uD06C \uB808\uC774\uBE14:"
        }, {
            "PageLink.m_labelAltLinkType.text", "\uB9C1\uD06C \uC720\uD615:"
        }, {
            "PageLink.m_labelAltLinkURL.text", "URL:"
        }, {
            "PageLink.m_labelLinkLabel.text", "\uB9C1\uD06C \uB808\uC774\uBE14:"
        }, {
            "PageLink.m_labelLinkType.text", "\uB9C1\uD06C \uC720\uD615:"
        }, {
            "PageLink.m_labelSuppress.text", "\uB9C1\uD06C\uB97C \uC0AC\uC6A9\uD560 \uC218 \uC5C6\uB294 \uACBD\uC6B0:"
        }, {
            "PageLink.m_labelURL.text", "URL:"
        }, {
            "PageLink.m_panelAltLink.border", "\uB300\uCCB4 \uB9C1\uD06C \uC124\uC815"
        }, {
            "PageLink.m_panelAttributes.border", "\uC0AC\uC6A9\uC790 \uC815\uC758 \uC18D\uC131"
        }, {
            "PageLink.m_tableAttributes.toolTipText", "\uC0AC\uC6A9\uC790 \uC815\uC758 \uB9C1\uD06C \uD0DC\uADF8 \uC18D\uC131"
        }, {
            "PageNavDlg.m_btnAdd.text", "\uD398\uC774\uC9C0 \uB9C1\uD06C \uCD94\uAC00"
        }, {
            "PageNavDlg.m_btnAfterLink.text", "..."
        }, {
            "PageNavDlg.m_btnAfterLink.toolTipText", "\uB2E4\uC911 \uD589 \uD3B8\uC9D1 \uCF58\uD2B8\uB864\uC5D0\uC11C \uB9C8\uD06C\uC5C5 \uD3B8\uC9D1"
        }, {
            "PageNavDlg.m_btnAfterLinks.text", "..."
        }, {
            "PageNavDlg.m_btnAfterLinks.toolTipText", "\uB2E4\uC911 \uD589 \uD3B8\uC9D1 \uCF58\uD2B8\uB864\uC5D0\uC11C \uB9C8\uD06C\uC5C5 \uD3B8\uC9D1"
        }, {
            "PageNavDlg.m_btnBeforeLink.text", "..."
        }, {
            "PageNavDlg.m_btnBeforeLink.toolTipText", "\uB2E4\uC911 \uD589 \uD3B8\uC9D1 \uCF58\uD2B8\uB864\uC5D0\uC11C \uB9C8\uD06C\uC5C5 \uD3B8\uC9D1"
        }, {
            "PageNavDlg.m_btnBeforeLinks.text", "..."
        }, {
            "PageNavDlg.m_btnBeforeLinks.toolTipText", "\uB2E4\uC911 \uD589 \uD3B8\uC9D1 \uCF58\uD2B8\uB864\uC5D0\uC11C \uB9C8\uD06C\uC5C5 \uD3B8\uC9D1"
        }, {
            "PageNavDlg.m_btnBetweenLinks.text", "..."
        }, {
            "PageNavDlg.m_btnBetweenLinks.toolTipText", "\uB2E4\uC911 \uD589 \uD3B8\uC9D1 \uCF58\uD2B8\uB864\uC5D0\uC11C \uB9C8\uD06C\uC5C5 \uD3B8\uC9D1"
        }, {
            "PageNavDlg.m_btnCancel.text", "\uCDE8\uC18C"
        }, {
            "PageNavDlg.m_btnOK.text", "\uD655\uC778"
        }, {
            "PageNavDlg.m_btnRemove.text", "\uD398\uC774\uC9C0 \uB9C1\uD06C \uC81C\uAC70"
        }, {
            "PageNavDlg.m_chkUseCSSClass.text", "CSS \uD074\uB798\uC2A4 \uC0AC\uC6A9:"
        }, {
            "PageNavDlg.m_comboBold.toolTipText", "\uAD75\uC740\uCCB4 \uC0AC\uC6A9"
        }, {
            "PageNavDlg.m_comboColor.toolTipText", "\uAE00\uAF34 \uC0C9\uC0C1 \uC0AC\uC6A9"
        }, {
            "PageNavDlg.m_comboFont.toolTipText", "\uAE00\uAF34 \uACC4\uC5F4 \uC0AC\uC6A9"
        }, {
            "PageNavDlg.m_comboItalic.toolTipText", "\uAE30\uC6B8\uC784\uAF34 \uC0AC\uC6A9"
        }, {
            "PageNavDlg.m_comboLinkTag.toolTipText", "\uB9C1\uD06C \uD0DC\uADF8"
        }, {
            "PageNavDlg.m_comboSize.toolTipText", "\uAE00\uAF34 \uD06C\uAE30 \uC0AC\uC6A9"
        }, {
            "PageNavDlg.m_comboSmallCaps.toolTipText", "\uC791\uC740 \uB300\uBB38\uC790 \uC0AC\uC6A9"
        }, {
            "PageNavDlg.m_comboStrikeout.toolTipText", "\uCDE8\uC18C\uC120 \uC0AC\uC6A9"
        }, {
            "PageNavDlg.m_comboSubscript.toolTipText", "\uC544\uB798\uCCA8\uC790 \uC0AC\uC6A9"
        }, {
            "PageNavDlg.m_comboSuperscript.toolTipText", "\uC704\uCCA8\uC790 \uC0AC\uC6A9"
        }, {
            "PageNavDlg.m_comboUnderline.toolTipText", "\uBC11\uC904 \uC0AC\uC6A9"
        }, {
            "PageNavDlg.m_comboUppercase.toolTipText", "\uB300\uBB38\uC790 \uC0AC\uC6A9"
        }, {
            "PageNavDlg.m_fieldAfterLink.toolTipText", "\uAC01 \uB9C1\uD06C \uB4A4\uC5D0 \uC0BD\uC785\uD560 \uB9C8\uD06C\uC5C5"
        }, {
            "PageNavDlg.m_fieldAfterLinks.toolTipText", "\uB9C1\uD06C \uB4A4\uC5D0 \uC0BD\uC785\uD560 \uB9C8\uD06C\uC5C5"
        }, {
            "PageNavDlg.m_fieldBeforeLink.toolTipText", "\uAC01 \uB9C1\uD06C \uC55E\uC5D0 \uC0BD\uC785\uD560 \uB9C8\uD06C\uC5C5"
        }, {
            "PageNavDlg.m_fieldBeforeLinks.toolTipText", "\uB9C1\uD06C \uC55E\uC5D0 \uC0BD\uC785\uD560 \uB9C8\uD06C\uC5C5"
        }, {
            "PageNavDlg.m_fieldBetweenLinks.toolTipText", "\uB9C1\uD06C \uC0AC\uC774\uC5D0 \uC0BD\uC785\uD560 \uB9C8\uD06C\uC5C5"
        }, {
            "PageNavDlg.m_fieldCSSClass.toolTipText", "\uC678\uBD80 CSS \uD074\uB798\uC2A4"
        }, {
            "PageNavDlg.m_fieldColor.toolTipText", "\uAE00\uAF34 \uC0C9\uC0C1"
        }, {
            "PageNavDlg.m_fieldFont.toolTipText", "\uAE00\uAF34 \uACC4\uC5F4"
        }, {
            "PageNavDlg.m_fieldName.toolTipText", "\uC774\uB984"
        }, {
            "PageNavDlg.m_fieldSize.toolTipText", "\uAE00\uAF34 \uD06C\uAE30"
        }, {
            "PageNavDlg.m_labelAfterLink.text", "\uAC01 \uB9C1\uD06C \uB4A4:"
        }, {
            "PageNavDlg.m_labelAfterLinks.text", "\uB9C1\uD06C \uB4A4:"
        }, {
            "PageNavDlg.m_labelBeforeLink.text", "\uAC01 \uB9C1\uD06C \uC55E:"
        }, {
            "PageNavDlg.m_labelBeforeLinks.text", "\uB9C1\uD06C \uC55E:"
        }, {
            "PageNavDlg.m_labelBetweenLinks.text", "\uB9C1\uD06C \uC0AC\uC774:"
        }, {
            "PageNavDlg.m_labelBold.text", "\uAD75\uC740\uCCB4:"
        }, {
            "PageNavDlg.m_labelColor.text", "\uC0C9\uC0C1:"
        }, {
            "PageNavDlg.m_labelFont.text", "\uAE00\uAF34 \uACC4\uC5F4:"
        }, {
            "PageNavDlg.m_labelItalic.text", "\uAE30\uC6B8\uC784\uAF34:"
        }, {
            "PageNavDlg.m_labelLinkTag.text", "\uB9C1\uD06C \uD0DC\uADF8:"
        }, {
            "PageNavDlg.m_labelName.text", "\uC774\uB984:"
        }, {
            "PageNavDlg.m_labelSize.text", "\uD06C\uAE30:"
        }, {
            "PageNavDlg.m_labelSmallCaps.text", "\uC791\uC740 \uB300\uBB38\uC790:"
        }, {
            "PageNavDlg.m_labelStrikeout.text", "\uCDE8\uC18C\uC120:"
        }, {
            "PageNavDlg.m_labelSubscript.text", "\uC544\uB798\uCCA8\uC790:"
        }, {
            "PageNavDlg.m_labelSuperscript.text", "\uC704\uCCA8\uC790:"
        }, {
            "PageNavDlg.m_labelUnderline.text", "\uBC11\uC904:"
        }, {
            "PageNavDlg.m_labelUppercase.text", "\uB300\uBB38\uC790:"
        }, {
            "PageNavDlg.m_paneOptionTabs.tab.title", "\uD398\uC774\uC9C0 \uB9C1\uD06C {0, number}"
        }, {
            "PageNavDlg.m_sepFormatting.text", "OR"
        }, {
            "PageNavDlg.m_tabFormatting.tab.title", "\uD615\uC2DD \uC9C0\uC815"
        }, {
            "PageNavDlg.m_tabMarkup.tab.title", "\uB9C8\uD06C\uC5C5"
        }, {
            "PageNavDlg.this.title", "\uD398\uC774\uC9C0 \uD0D0\uC0C9"
        }, {
            "PRDoc.m_chkExactHeight.text", "\uC815\uD655\uD55C \uB192\uC774(\uD53D\uC140)\uB97C \uB2E4\uC74C\uC73C\uB85C \uC124\uC815(&E):"
        }, {
            "PRDoc.m_chkExactWidth.text", "\uC815\uD655\uD55C \uB108\uBE44(\uD53D\uC140)\uB97C \uB2E4\uC74C\uC73C\uB85C \uC124\uC815(&C):"
        }, {
            "PRDoc.m_chkMaxHeight.text", "\uCD5C\uB300 \uB192\uC774(\uD53D\uC140)\uB97C \uB2E4\uC74C\uC73C\uB85C \uC124\uC815(&A):"
        }, {
            "PRDoc.m_chkMaxSize.text", "\uCD5C\uB300 \uD06C\uAE30(\uD53D\uC140)\uB97C \uB2E4\uC74C\uC73C\uB85C \uC124\uC815(&Z):"
        }, {
            "PRDoc.m_chkMaxWidth.text", "\uCD5C\uB300 \uB108\uBE44(\uD53D\uC140)\uB97C \uB2E4\uC74C\uC73C\uB85C \uC124\uC815(&W):"
        }, {
            "PRDoc.m_chkSplitSections.text", "\uD30C\uC77C\uC744 \uC5EC\uB7EC \uD398\uC774\uC9C0\uB85C \uBD84\uD560(&P)"
        }, {
            "PRDoc.m_comboTitleFormat.toolTipText", "\uC139\uC158 \uC81C\uBAA9 \uD615\uC2DD"
        }, {
            "PRDoc.m_comboLayout.toolTipText", "\uB808\uC774\uC544\uC6C3"
        }, {
            "PRDoc.m_fieldDefaultLabel.toolTipText", "\uAE30\uBCF8 \uC139\uC158 \uB808\uC774\uBE14"
        }, {
            "PRDoc.m_fieldExactHeight.toolTipText", "\uC815\uD655\uD55C \uC774\uBBF8\uC9C0 \uB192\uC774"
        }, {
            "PRDoc.m_fieldExactWidth.toolTipText", "\uC815\uD655\uD55C \uC774\uBBF8\uC9C0 \uB108\uBE44"
        }, {
            "PRDoc.m_fieldMaxHeight.toolTipText", "\uCD5C\uB300 \uC774\uBBF8\uC9C0 \uB192\uC774"
        }, {
            "PRDoc.m_fieldMaxSize.toolTipText", "\uCD5C\uB300 \uC774\uBBF8\uC9C0 \uD06C\uAE30"
        }, {
            "PRDoc.m_fieldMaxWidth.toolTipText", "\uCD5C\uB300 \uC774\uBBF8\uC9C0 \uB108\uBE44"
        }, {
            "PRDoc.m_labelDefaultLabel.text", "\uAE30\uBCF8 \uC139\uC158 \uB808\uC774\uBE14(&D):"
        }, {
            "PRDoc.m_labelLayout.text", "\uB808\uC774\uC544\uC6C3(&L):"
        }, {
            "PRDoc.m_labelTitleFormat.text", "\uC139\uC158 \uC81C\uBAA9 \uD615\uC2DD(&S):"
        }, {
            "PRDoc.m_panelLayout.border", "\uB808\uC774\uC544\uC6C3 \uC635\uC158"
        }, {
            "PRDoc.m_panelPagination.border", "\uD398\uC774\uC9C0 \uBC88\uD638 \uB9E4\uAE40"
        }, {
            "PRDoc.m_panelSizing.border", "\uC2AC\uB77C\uC774\uB4DC \uD06C\uAE30 \uC870\uC815"
        }, {
            "PRDoc.title", "\uD504\uB9AC\uC820\uD14C\uC774\uC158"
        }, {
            "SectNavDlg.m_btnAdd.toolTipText", "\uC0C8 \uD0DC\uADF8 \uC18D\uC131 \uC0DD\uC131"
        }, {
            "SectNavDlg.m_btnAfterLink.text", "..."
        }, {
            "SectNavDlg.m_btnAfterLink.toolTipText", "\uB2E4\uC911 \uD589 \uD3B8\uC9D1 \uCF58\uD2B8\uB864\uC5D0\uC11C \uB9C8\uD06C\uC5C5 \uD3B8\uC9D1"
        }, {
            "SectNavDlg.m_btnAfterLinks.text", "..."
        }, {
            "SectNavDlg.m_btnAfterLinks.toolTipText", "\uB2E4\uC911 \uD589 \uD3B8\uC9D1 \uCF58\uD2B8\uB864\uC5D0\uC11C \uB9C8\uD06C\uC5C5 \uD3B8\uC9D1"
        }, {
            "SectNavDlg.m_btnBeforeLink.text", "..."
        }, {
            "SectNavDlg.m_btnBeforeLink.toolTipText", "\uB2E4\uC911 \uD589 \uD3B8\uC9D1 \uCF58\uD2B8\uB864\uC5D0\uC11C \uB9C8\uD06C\uC5C5 \uD3B8\uC9D1"
        }, {
            "SectNavDlg.m_btnBeforeLinks.text", "..."
        }, {
            "SectNavDlg.m_btnBeforeLinks.toolTipText", "\uB2E4\uC911 \uD589 \uD3B8\uC9D1 \uCF58\uD2B8\uB864\uC5D0\uC11C \uB9C8\uD06C\uC5C5 \uD3B8\uC9D1"
        }, {
            "SectNavDlg.m_btnBetweenLinks.text", "..."
        }, {
            "SectNavDlg.m_btnBetweenLinks.toolTipText", "\uB2E4\uC911 \uD589 \uD3B8\uC9D1 \uCF58\uD2B8\uB864\uC5D0\uC11C \uB9C8\uD06C\uC5C5 \uD3B8\uC9D1"
        }, {
            "SectNavDlg.m_btnCancel.text", "\uCDE8\uC18C"
        }, {
            "SectNavDlg.m_btnOK.text", "\uD655\uC778"
        }, {
            "SectNavDlg.m_btnRemove.toolTipText", "\uC120\uD0DD\uD55C \uC18D\uC131 \uC0AD\uC81C"
        }, {
            "SectNavDlg.m_chkUseCSSClass.text", "CSS \uD074\uB798\uC2A4 \uC0AC\uC6A9:"
        }, {
            "SectNavDlg.m_comboBold.toolTipText", "\uAD75\uC740\uCCB4 \uC0AC\uC6A9"
        }, {
            "SectNavDlg.m_comboColor.toolTipText", "\uAE00\uAF34 \uC0C9\uC0C1 \uC0AC\uC6A9"
        }, {
            "SectNavDlg.m_comboFont.toolTipText", "\uAE00\uAF34 \uACC4\uC5F4 \uC0AC\uC6A9"
        }, {
            "SectNavDlg.m_comboItalic.toolTipText", "\uAE30\uC6B8\uC784\uAF34 \uC0AC\uC6A9"
        }, {
            "SectNavDlg.m_comboLinkTag.toolTipText", "\uB9C1\uD06C \uD0DC\uADF8"
        }, {
            "SectNavDlg.m_comboSize.toolTipText", "\uAE00\uAF34 \uD06C\uAE30 \uC0AC\uC6A9"
        }, {
            "SectNavDlg.m_comboSmallCaps.toolTipText", "\uC791\uC740 \uB300\uBB38\uC790 \uC0AC\uC6A9"
        }, {
            "SectNavDlg.m_comboStrikeout.toolTipText", "\uCDE8\uC18C\uC120 \uC0AC\uC6A9"
        }, {
            "SectNavDlg.m_comboSubscript.toolTipText", "\uC544\uB798\uCCA8\uC790 \uC0AC\uC6A9"
        }, {
            "SectNavDlg.m_comboSuperscript.toolTipText", "\uC704\uCCA8\uC790 \uC0AC\uC6A9"
        }, {
            "SectNavDlg.m_comboUnderline.toolTipText", "\uBC11\uC904 \uC0AC\uC6A9"
        }, {
            "SectNavDlg.m_comboUppercase.toolTipText", "\uB300\uBB38\uC790 \uC0AC\uC6A9"
        }, {
            "SectNavDlg.m_fieldAfterLink.toolTipText", "\uAC01 \uB9C1\uD06C \uB4A4\uC5D0 \uC0BD\uC785\uD560 \uB9C8\uD06C\uC5C5"
        }, {
            "SectNavDlg.m_fieldAfterLinks.toolTipText", "\uB9C1\uD06C \uB4A4\uC5D0 \uC0BD\uC785\uD560 \uB9C8\uD06C\uC5C5"
        }, {
            "SectNavDlg.m_fieldBeforeLink.toolTipText", "\uAC01 \uB9C1\uD06C \uC55E\uC5D0 \uC0BD\uC785\uD560 \uB9C8\uD06C\uC5C5"
        }, {
            "SectNavDlg.m_fieldBeforeLinks.toolTipText", "\uB9C1\uD06C \uC55E\uC5D0 \uC0BD\uC785\uD560 \uB9C8\uD06C\uC5C5"
        }, {
            "SectNavDlg.m_fieldBetweenLinks.toolTipText", "\uB9C1\uD06C \uC0AC\uC774\uC5D0 \uC0BD\uC785\uD560 \uB9C8\uD06C\uC5C5"
        }, {
            "SectNavDlg.m_fieldCSSClass.toolTipText", "\uC678\uBD80 CSS \uD074\uB798\uC2A4"
        }, {
            "SectNavDlg.m_fieldColor.toolTipText", "\uAE00\uAF34 \uC0C9\uC0C1"
        }, {
            "SectNavDlg.m_fieldFont.toolTipText", "\uAE00\uAF34 \uACC4\uC5F4"
        }, {
            "SectNavDlg.m_fieldName.toolTipText", "\uC774\uB984"
        }, {
            "SectNavDlg.m_fieldSize.toolTipText", "\uAE00\uAF34 \uD06C\uAE30"
        }, {
            "SectNavDlg.m_labelBold.text", "\uAD75\uC740\uCCB4:"
        }, {
            "SectNavDlg.m_labelColor.text", "\uC0C9\uC0C1:"
        }, {
            "SectNavDlg.m_labelFont.text", "\uAE00\uAF34 \uACC4\uC5F4:"
        }, {
            "SectNavDlg.m_labelItalic.text", "\uAE30\uC6B8\uC784\uAF34:"
        }, {
            "SectNavDlg.m_labelLinkTag.text", "\uB9C1\uD06C \uD0DC\uADF8:"
        }, {
            "SectNavDlg.m_labelName.text", "\uC774\uB984:"
        }, {
            "SectNavDlg.m_labelSize.text", "\uD06C\uAE30:"
        }, {
            "SectNavDlg.m_labelSmallCaps.text", "\uC791\uC740 \uB300\uBB38\uC790:"
        }, {
            "SectNavDlg.m_labelStrikeout.text", "\uCDE8\uC18C\uC120:"
        }, {
            "SectNavDlg.m_labelSubscript.text", "\uC544\uB798\uCCA8\uC790:"
        }, {
            "SectNavDlg.m_labelSuperscript.text", "\uC704\uCCA8\uC790:"
        }, {
            "SectNavDlg.m_labelAfterLink.text", "\uAC01 \uB9C1\uD06C \uB4A4:"
        }, {
            "SectNavDlg.m_labelAfterLinks.text", "\uB9C1\uD06C \uB4A4:"
        }, {
            "SectNavDlg.m_labelBeforeLink.text", "\uAC01 \uB9C1\uD06C \uC55E:"
        }, {
            "SectNavDlg.m_labelBeforeLinks.text", "\uB9C1\uD06C \uC55E:"
        }, {
            "SectNavDlg.m_labelBetweenLinks.text", "\uB9C1\uD06C \uC0AC\uC774:"
        }, {
            "SectNavDlg.m_labelUnderline.text", "\uBC11\uC904:"
        }, {
            "SectNavDlg.m_labelUppercase.text", "\uB300\uBB38\uC790:"
        }, {
            "SectNavDlg.m_sepFormatting.text", "OR"
        }, {
            "SectNavDlg.m_tabAttributes.tab.title", "\uC0AC\uC6A9\uC790 \uC815\uC758 \uC18D\uC131"
        }, {
            "SectNavDlg.m_tabMarkup.tab.title", "\uB9C8\uD06C\uC5C5"
        }, {
            "SectNavDlg.m_tabFormatting.tab.title", "\uD615\uC2DD \uC9C0\uC815"
        }, {
            "SectNavDlg.m_tableAttributes.toolTipText", "\uC0AC\uC6A9\uC790 \uC815\uC758 \uB9C1\uD06C \uD0DC\uADF8 \uC18D\uC131"
        }, {
            "SectNavDlg.this.title", "\uC139\uC158 \uD0D0\uC0C9"
        }, {
            "SimpleMarkupDlg.m_areaMarkup.toolTipText", "\uB9C8\uD06C\uC5C5"
        }, {
            "SimpleMarkupDlg.m_btnCancel.text", "\uCDE8\uC18C"
        }, {
            "SimpleMarkupDlg.m_btnOK.text", "\uD655\uC778"
        }, {
            "SSDoc.m_chkMaxHeight.text", "\uCD5C\uB300 \uB192\uC774(\uD53D\uC140)\uB97C \uB2E4\uC74C\uC73C\uB85C \uC124\uC815(&A):"
        }, {
            "SSDoc.m_chkMaxSize.text", "\uCD5C\uB300 \uD06C\uAE30(\uD53D\uC140)\uB97C \uB2E4\uC74C\uC73C\uB85C \uC124\uC815(&Z):"
        }, {
            "SSDoc.m_chkMaxWidth.text", "\uCD5C\uB300 \uB108\uBE44(\uD53D\uC140)\uB97C \uB2E4\uC74C\uC73C\uB85C \uC124\uC815(&W):"
        }, {
            "SSDoc.m_chkShowGridlines.text", "\uACA9\uC790\uC120 \uD45C\uC2DC(&G)"
        }, {
            "SSDoc.m_chkSplitSections.text", "\uD30C\uC77C\uC744 \uC5EC\uB7EC \uD398\uC774\uC9C0\uB85C \uBD84\uD560(&P)"
        }, {
            "SSDoc.m_comboLayout.toolTipText", "\uB808\uC774\uC544\uC6C3"
        }, {
            "SSDoc.m_comboTitleFormat.toolTipText", "\uC139\uC158 \uC81C\uBAA9 \uD615\uC2DD"
        }, {
            "SSDoc.m_fieldDefaultLabel.toolTipText", "\uAE30\uBCF8 \uC139\uC158 \uB808\uC774\uBE14"
        }, {
            "SSDoc.m_fieldMaxHeight.toolTipText", "\uCD5C\uB300 \uC774\uBBF8\uC9C0 \uB192\uC774"
        }, {
            "SSDoc.m_fieldMaxSize.toolTipText", "\uCD5C\uB300 \uC774\uBBF8\uC9C0 \uD06C\uAE30"
        }, {
            "SSDoc.m_fieldMaxWidth.toolTipText", "\uCD5C\uB300 \uC774\uBBF8\uC9C0 \uB108\uBE44"
        }, {
            "SSDoc.m_fieldRows.toolTipText", "\uB2E4\uC74C \uD589 \uC218\uB9CC\uD07C \uC4F4 \uD6C4 \uC0C8 \uD398\uC774\uC9C0 \uC2DC\uC791"
        }, {
            "SSDoc.m_labelDefaultLabel.text", "\uAE30\uBCF8 \uC139\uC158 \uB808\uC774\uBE14(&D):"
        }, {
            "SSDoc.m_labelLayout.text", "\uB808\uC774\uC544\uC6C3(&L):"
        }, {
            "SSDoc.m_labelRows.text", "\uD398\uC774\uC9C0\uB2F9 \uD589 \uC218(&R)"
        }, {
            "SSDoc.m_labelTitleFormat.text", "\uC139\uC158 \uC81C\uBAA9 \uD615\uC2DD(&S):"
        }, {
            "SSDoc.m_panelLayout.border", "\uB808\uC774\uC544\uC6C3 \uC635\uC158"
        }, {
            "SSDoc.m_panelPagination.border", "\uD398\uC774\uC9C0 \uBC88\uD638 \uB9E4\uAE40"
        }, {
            "SSDoc.m_panelSizing.border", "\uD3EC\uD568\uB41C \uADF8\uB798\uD53D \uD06C\uAE30 \uC870\uC815"
        }, {
            "SSDoc.title", "\uC2A4\uD504\uB808\uB4DC\uC2DC\uD2B8"
        }, {
            "SuppressOptions.SuppressLink.text", "\uB9C1\uD06C \uC228\uAE30\uAE30"
        }, {
            "SuppressOptions.SuppressAll.text", "\uB9C1\uD06C \uBC0F \uD14D\uC2A4\uD2B8 \uC228\uAE30\uAE30"
        }, {
            "SuppressOptions.UseAltLink.text", "\uB300\uCCB4 \uB9C1\uD06C \uC0AC\uC6A9"
        }, {
            "TablePanel.m_btnAdd.text", "\uCD94\uAC00..."
        }, {
            "TablePanel.m_btnRemove.text", "\uC81C\uAC70"
        }, {
            "TablePanel.m_tableItems.DocProperties.toolTipText", "\uBB38\uC11C \uC18D\uC131"
        }, {
            "TablePanel.m_tableItems.FmtMappingRules.toolTipText", "\uD615\uC2DD \uB9E4\uD551 \uADDC\uCE59"
        }, {
            "TablePanel.m_tableItems.Format.toolTipText", "\uD615\uC2DD"
        }, {
            "TablePanel.m_tableItems.Formats.toolTipText", "\uD615\uC2DD"
        }, {
            "TablePanel.m_tableItems.Layouts.toolTipText", "\uB808\uC774\uC544\uC6C3"
        }, {
            "TablePanel.m_tableItems.MarkupItems.toolTipText", "\uB9C8\uD06C\uC5C5 \uD56D\uBAA9"
        }, {
            "TablePanel.m_tableItems.TextElements.toolTipText", "\uD14D\uC2A4\uD2B8 \uC694\uC18C"
        }, {
            "TagAttrTableModel.col1.header", "\uC774\uB984"
        }, {
            "TagAttrTableModel.col2.header", "\uAC12"
        }, {
            "TextElementDlg.m_btnOK.text", "\uD655\uC778"
        }, {
            "TextElementDlg.m_btnCancel.text", "\uCDE8\uC18C"
        }, {
            "TextElementDlg.m_chkApplyFormat.text", "\uCD9C\uB825 \uD615\uC2DD \uC0AC\uC6A9:"
        }, {
            "TextElementDlg.m_comboFormat.toolTipText", "\uCD9C\uB825 \uD615\uC2DD"
        }, {
            "TextElementDlg.m_fieldName.toolTipText", "\uD14D\uC2A4\uD2B8 \uC694\uC18C \uC774\uB984"
        }, {
            "TextElementDlg.m_fieldValue.toolTipText", "\uD14D\uC2A4\uD2B8 \uC694\uC18C \uAC12"
        }, {
            "TextElementDlg.m_labelName.text", "\uC774\uB984:"
        }, {
            "TextElementDlg.m_labelValue.text", "\uAC12:"
        }, {
            "TextElementDlg.this.title", "\uD14D\uC2A4\uD2B8 \uC694\uC18C"
        }, {
            "TextElements.title", "\uD14D\uC2A4\uD2B8 \uC694\uC18C"
        }, {
            "TextElementTableModel.col1.header", "\uC774\uB984"
        }, {
            "TextElementTableModel.col2.header", "\uAC12"
        }, {
            "TitleSourceTableModel.col1.header", "\uC0AC\uC6A9"
        }, {
            "TitleSourceTableModel.col2.header", "\uC18C\uC2A4"
        }, {
            "TitleSourceTableModel.col3.header", "\uC774\uB984"
        }, {
            "TitleSourceTableModel.FromFormat.text", "\uD615\uC2DD"
        }, {
            "TitleSourceTableModel.FromString.text", "\uD14D\uC2A4\uD2B8 \uC694\uC18C"
        }, {
            "TitleSourceTableModel.FromProperty.text", "\uC18D\uC131"
        }, {
            "TitleSourceTableModel.FromSection.text", "\uC139\uC158 \uC81C\uBAA9"
        }, {
            "ToolBar.lblPreviewID.text", "\uBB38\uC11C ID \uBBF8\uB9AC\uBCF4\uAE30:"
        }, {
            "ToolBar.fieldPreviewID.toolTipText", "\uBB38\uC11C ID \uBBF8\uB9AC\uBCF4\uAE30"
        }, {
            "ToolBar.btnPreview.text", "\uBBF8\uB9AC\uBCF4\uAE30"
        }, {
            "WPDoc.m_areaSeparator.toolTipText", "\uAC01\uC8FC \uAD6C\uBD84 \uAE30\uD638"
        }, {
            "WPDoc.m_chkSplitAtPageBreaks.text", "\uAC15\uC81C \uD398\uC774\uC9C0 \uAD6C\uBD84\uC120\uC5D0\uC11C \uD30C\uC77C \uBD84\uD560(&B)"
        }, {
            "WPDoc.m_chkSplitPages.text", "\uD30C\uC77C\uC744 \uC5EC\uB7EC \uD398\uC774\uC9C0\uB85C \uBD84\uD560(&S)"
        }, {
            "WPDoc.m_chkGenerateListBullets.text", "<li> \uD0DC\uADF8\uAC00 \uC5C6\uB294 \uAE00\uBA38\uB9AC \uAE30\uD638 \uBAA9\uB85D \uC0DD\uC131(&G)"
        }, {
            "WPDoc.m_chkIgnoreUnnamedCharStyles.text", "\uC774\uB984\uC774 \uC9C0\uC815\uB418\uC9C0 \uC54A\uC740 \uBB38\uC790 \uC2A4\uD0C0\uC77C \uBB34\uC2DC(&U)"
        }, {
            "WPDoc.m_chkIncludeNotes.text", "\uBC14\uB2E5\uAE00 \uBC0F \uAC01\uC8FC \uD3EC\uD568(&I)"
        }, {
            "WPDoc.m_chkMaxHeight.text", "\uCD5C\uB300 \uB192\uC774(\uD53D\uC140)\uB97C \uB2E4\uC74C\uC73C\uB85C \uC124\uC815(&X):"
        }, {
            "WPDoc.m_chkMaxSize.text", "\uCD5C\uB300 \uD06C\uAE30(\uD53D\uC140)\uB97C \uB2E4\uC74C\uC73C\uB85C \uC124\uC815(&Z):"
        }, {
            "WPDoc.m_chkMaxWidth.text", "\uCD5C\uB300 \uB108\uBE44(\uD53D\uC140)\uB97C \uB2E4\uC74C\uC73C\uB85C \uC124\uC815(&W):"
        }, {
            "WPDoc.m_chkSeparateEndnotes.text", "\uAC01\uC8FC \uAD6C\uBD84(&E)"
        }, {
            "WPDoc.m_fieldPageMargins.toolTipText", "\uD398\uC774\uC9C0 \uC5EC\uBC31"
        }, {
            "WPDoc.m_fieldPageWidth.toolTipText", "\uD398\uC774\uC9C0 \uB108\uBE44"
        }, {
            "WPDoc.m_comboLayout.toolTipText", "\uB808\uC774\uC544\uC6C3"
        }, {
            "WPDoc.m_comboPageMargins.toolTipText", "\uD398\uC774\uC9C0 \uC5EC\uBC31 \uC0AC\uC6A9"
        }, {
            "WPDoc.m_comboPageWidth.toolTipText", "\uD398\uC774\uC9C0 \uB108\uBE44 \uC0AC\uC6A9"
        }, {
            "WPDoc.m_fieldMaxHeight.toolTipText", "\uCD5C\uB300 \uC774\uBBF8\uC9C0 \uB192\uC774"
        }, {
            "WPDoc.m_fieldMaxSize.toolTipText", "\uCD5C\uB300 \uC774\uBBF8\uC9C0 \uD06C\uAE30"
        }, {
            "WPDoc.m_fieldMaxWidth.toolTipText", "\uCD5C\uB300 \uC774\uBBF8\uC9C0 \uB108\uBE44"
        }, {
            "WPDoc.m_fieldPageSize.toolTipText", "\uB2E4\uC74C \uBB38\uC790 \uC218\uB9CC\uD07C \uC4F4 \uD6C4 \uC0C8 \uD398\uC774\uC9C0 \uC2DC\uC791"
        }, {
            "WPDoc.m_labelCharacters.text", "\uD398\uC774\uC9C0\uB2F9 \uBB38\uC790 \uC218(0 = \uD398\uC774\uC9C0 \uAD6C\uBD84 \uC5C6\uC74C)(&C)"
        }, {
            "WPDoc.m_labelLayout.text", "\uB808\uC774\uC544\uC6C3(&L):"
        }, {
            "WPDoc.m_labelPageMargins.text", "\uD398\uC774\uC9C0 \uC5EC\uBC31(&M):"
        }, {
            "WPDoc.m_labelPageWidth.text", "\uD398\uC774\uC9C0 \uB108\uBE44(&P):"
        }, {
            "WPDoc.m_panelGraphicOptions.border", "\uD3EC\uD568\uB41C \uADF8\uB798\uD53D"
        }, {
            "WPDoc.m_panelLayout.border", "\uB808\uC774\uC544\uC6C3 \uC635\uC158"
        }, {
            "WPDoc.m_panelPagination.border", "\uD398\uC774\uC9C0 \uBC88\uD638 \uB9E4\uAE40"
        }, {
            "WPDoc.m_panelSeparator.border", "\uAC01\uC8FC \uAD6C\uBD84 \uAE30\uD638"
        }, {
            "WPDoc.title", "\uD14D\uC2A4\uD2B8/\uC6CC\uB4DC \uD504\uB85C\uC138\uC2F1"
        }, {
            "XmlViewer.m_btnOK.text", "\uD655\uC778"
        }, {
            "XmlViewer.this.title", "XML \uAD6C\uC870 \uBDF0\uC5B4"
        }
    };

}
