// Stand-in for the Firebase DataEncoder that JsonDataEncoderBuilder builds: holds its builder.
package com.google.firebase.encoders;

import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public class DataEncoder {
    public final JsonDataEncoderBuilder builder;

    public DataEncoder(JsonDataEncoderBuilder builder) {
        this.builder = builder;
    }
}
