/*
 * Carries a game-attribute configuration response: a code and message around one DataBean, whose
 * ConfigContentBean holds an ordered list of FieldsBean entries, each optionally with a
 * FieldConfigBean of min, max and precision. The classes only store and return values; they never
 * check a field's input against its own required, maxLength or min/max settings, so any such
 * checks belong to the code that reads them. Every nested level may be null when unset, so
 * traversal from getData down to getFieldConfig must guard each step.
 */
package com.account.sell.sellaccount.bean;

import java.util.List;

public class GameAttributeBean {

    /**
     * An int, so an absent code reads as 0.
     */
    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        private ConfigContentBean configContent;
        private int gameCategoryId;
        private int id;
        /**
         * Kept as a String, so a caller needing a numeric rate must parse it and handle null or
         * malformed text.
         */
        private String serviceRate;
        private int status;
        private String tradeType;

        public ConfigContentBean getConfigContent() {
            return configContent;
        }

        public int getGameCategoryId() {
            return gameCategoryId;
        }

        public int getId() {
            return id;
        }

        public String getServiceRate() {
            return serviceRate;
        }

        public int getStatus() {
            return status;
        }

        public String getTradeType() {
            return tradeType;
        }

        public void setConfigContent(ConfigContentBean configContent) {
            this.configContent = configContent;
        }

        public void setGameCategoryId(int gameCategoryId) {
            this.gameCategoryId = gameCategoryId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setServiceRate(String serviceRate) {
            this.serviceRate = serviceRate;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTradeType(String tradeType) {
            this.tradeType = tradeType;
        }

        public static class ConfigContentBean {
            /**
             * Stored and returned without copying, so the order seen by readers is exactly the
             * order in which the list was filled.
             */
            private List<FieldsBean> fields;

            public List<FieldsBean> getFields() {
                return fields;
            }

            public void setFields(List<FieldsBean> fields) {
                this.fields = fields;
            }

            public static class FieldsBean {

                private String code;
                private FieldConfigBean fieldConfig;
                private String inputType;
                /**
                 * The boolean flags are reached through isEncry/setEncry and
                 * isKeywords/setKeywords, whose names drop the field's own is prefix; unset flags
                 * read false.
                 */
                private boolean isEncry;
                private boolean isKeywords;
                private String label;
                /**
                 * Object-typed, so the limit may arrive as any type; a reader must confirm it is a
                 * Number, or parse a String, before comparing lengths.
                 */
                private Object maxLength;
                /**
                 * Held as one String; this class does not split it into separate choices.
                 */
                private String options;
                private String placeholder;
                private boolean required;
                private Object tips;

                public String getCode() {
                    return code;
                }

                public FieldConfigBean getFieldConfig() {
                    return fieldConfig;
                }

                public String getInputType() {
                    return inputType;
                }

                public String getLabel() {
                    return label;
                }

                public Object getMaxLength() {
                    return maxLength;
                }

                public String getOptions() {
                    return options;
                }

                public String getPlaceholder() {
                    return placeholder;
                }

                public Object getTips() {
                    return tips;
                }

                public boolean isEncry() {
                    return isEncry;
                }

                public boolean isKeywords() {
                    return isKeywords;
                }

                public boolean isRequired() {
                    return required;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public void setEncry(boolean encry) {
                    isEncry = encry;
                }

                public void setFieldConfig(FieldConfigBean fieldConfig) {
                    this.fieldConfig = fieldConfig;
                }

                public void setInputType(String inputType) {
                    this.inputType = inputType;
                }

                public void setKeywords(boolean keywords) {
                    isKeywords = keywords;
                }

                public void setLabel(String label) {
                    this.label = label;
                }

                public void setMaxLength(Object maxLength) {
                    this.maxLength = maxLength;
                }

                public void setOptions(String options) {
                    this.options = options;
                }

                public void setPlaceholder(String placeholder) {
                    this.placeholder = placeholder;
                }

                public void setRequired(boolean required) {
                    this.required = required;
                }

                public void setTips(Object tips) {
                    this.tips = tips;
                }

                /**
                 * Bounds and precision are all Strings, so comparing min against max needs parsing
                 * first; compared as text they misorder, e.g. "10" sorts before "9".
                 */
                public static class FieldConfigBean {

                    private String max;
                    private String min;
                    private String precision;

                    public String getMax() {
                        return max;
                    }

                    public String getMin() {
                        return min;
                    }

                    public String getPrecision() {
                        return precision;
                    }

                    public void setMax(String max) {
                        this.max = max;
                    }

                    public void setMin(String min) {
                        this.min = min;
                    }

                    public void setPrecision(String precision) {
                        this.precision = precision;
                    }
                }
            }
        }
    }
}
