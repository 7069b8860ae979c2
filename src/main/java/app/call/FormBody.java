package app.call;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A form to POST: named text fields, sent as the builder's type (FORM_TYPE,
 * multipart/form-data).
 */
public final class FormBody {
    /**
     * This is multipart/form-data, not url-encoded. MultipartBody.Builder starts as
     * multipart/mixed, so forms need setType(FORM_TYPE).
     */
    public static final MediaType FORM_TYPE = MultipartBody.FORM;

    private final RequestBody requestBody;

    private FormBody(RequestBody requestBody) {
        this.requestBody = requestBody;
    }

    RequestBody toRequestBody() {
        return requestBody;
    }

    public static class Builder {
        private final MultipartBody.Builder builder = new MultipartBody.Builder();

        public Builder setType(MediaType type) {
            builder.setType(type);
            return this;
        }

        public Builder add(String name, String value) {
            builder.addFormDataPart(name, value);
            return this;
        }

        /**
         * The form; it needs at least one field.
         */
        public FormBody build() {
            // MultipartBody.Builder.build throws IllegalStateException when no field was added.
            return new FormBody(builder.build());
        }
    }
}
