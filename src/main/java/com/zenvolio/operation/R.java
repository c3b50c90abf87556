package com.zenvolio.operation;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int layout_edit_operation = 2131361965;

        private layout() {
        }
    }

    public static final class id {
        public static final int container = 2131230902;
        public static final int del = 2131230924;
        public static final int mask = 2131231246;

        private id() {
        }
    }

    public static final class drawable {
        public static final int vector_drawable_attention_fill = 2131165558;
        public static final int vector_drawable_attention_forbid_fill = 2131165559;
        public static final int vector_icon_del = 2131165560;

        private drawable() {
        }
    }

    public static final class attr {
        public static final int oet_delDrawableSize = 2130903467;
        public static final int oet_delEnabled = 2130903468;
        public static final int oet_drawableDel = 2130903469;
        public static final int oet_drawableHide = 2130903470;
        public static final int oet_drawableMargin = 2130903471;
        public static final int oet_drawableShow = 2130903472;
        public static final int oet_maskDrawableSize = 2130903473;
        public static final int oet_maskEnabled = 2130903474;
        public static final int oetl_delEnabled = 2130903475;
        public static final int oetl_drawableDel = 2130903476;
        public static final int oetl_drawableHide = 2130903477;
        public static final int oetl_drawableShow = 2130903478;
        public static final int oetl_editTextId = 2130903479;
        public static final int oetl_maskEnabled = 2130903480;
        public static final int oetl_paddingRight = 2130903481;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int[] OperationEditText = {2130903467, 2130903468, 2130903469, 2130903470, 2130903471, 2130903472, 2130903473, 2130903474};
        public static final int OperationEditText_oet_delDrawableSize = 0;
        public static final int OperationEditText_oet_delEnabled = 1;
        public static final int OperationEditText_oet_drawableDel = 2;
        public static final int OperationEditText_oet_drawableHide = 3;
        public static final int OperationEditText_oet_drawableMargin = 4;
        public static final int OperationEditText_oet_drawableShow = 5;
        public static final int OperationEditText_oet_maskDrawableSize = 6;
        public static final int OperationEditText_oet_maskEnabled = 7;
        public static final int[] OperationEditTextLayout = {2130903475, 2130903476, 2130903477, 2130903478, 2130903479, 2130903480, 2130903481};
        public static final int OperationEditTextLayout_oetl_delEnabled = 0;
        public static final int OperationEditTextLayout_oetl_drawableDel = 1;
        public static final int OperationEditTextLayout_oetl_drawableHide = 2;
        public static final int OperationEditTextLayout_oetl_drawableShow = 3;
        public static final int OperationEditTextLayout_oetl_editTextId = 4;
        public static final int OperationEditTextLayout_oetl_maskEnabled = 5;
        public static final int OperationEditTextLayout_oetl_paddingRight = 6;

        private styleable() {
        }
    }
}
