/*
 * Models a game's filter attributes for a two-level list. Each DataBean attribute reports item
 * type 0 and carries its options; a ContentsBean wrapping a list of options reports type 1, so it
 * can sit under its attribute as a sub item. addSubItem builds the sub list on first use, and each
 * option keeps a select flag that can be flipped through its setter.
 */
package com.account.sell.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter attributes of a game: each has a code, a name and the options to pick from.
 */
public class GameChoiceAttributeBean {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One attribute; its options are shown as one sub item (subItems) under it.
     */
    public static class DataBean implements MultiItemEntity {
        public String code;
        public String name;
        /**
         * multi tells whether the attribute lets several options be picked; ContentsBean keeps its
         * own mulSelect flag, and nothing in this class keeps the two in step.
         */
        public boolean multi;
        public List<OptionsBean> options;
        /**
         * contentsBean is a single slot apart from subItems; setting it does not add it to the sub
         * list.
         */
        public ContentsBean contentsBean;
        public List<ContentsBean> subItems;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public boolean isMulti() {
            return multi;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public void setContentsBean(ContentsBean contentsBean) {
            this.contentsBean = contentsBean;
        }

        public List<ContentsBean> getSubItems() {
            return subItems;
        }

        /**
         * Creates the list on the first add, so getSubItems returns null until then; adding the
         * same object twice stores it twice.
         */
        public void addSubItem(ContentsBean subItem) {
            if (subItems == null) {
                subItems = new ArrayList<>();
            }
            subItems.add(subItem);
        }

        @Override
        public int getItemType() {
            // 0 marks an attribute row, and ContentsBean returns 1, so the two values tell the two
            // kinds of row apart.
            return 0;
        }

        /**
         * One option of an attribute.
         */
        public static class OptionsBean {
            public String label;
            public String value;
            public boolean select;

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }

        /**
         * The options of an attribute, shown under it.
         */
        public static class ContentsBean implements MultiItemEntity {
            public List<OptionsBean> content;
            public boolean mulSelect;

            public List<OptionsBean> getContent() {
                return content;
            }

            public void setContent(List<OptionsBean> content) {
                this.content = content;
            }

            public boolean isMulSelect() {
                return mulSelect;
            }

            public void setMulSelect(boolean mulSelect) {
                this.mulSelect = mulSelect;
            }

            @Override
            public int getItemType() {
                // 1 marks the options row under an attribute, against 0 for the attribute itself.
                return 1;
            }
        }
    }
}
