package app.recipes.ui;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.Charset;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.text.Charsets;
import kotlin.jvm.functions.Function2;

public final class UrlTextDownload extends gc.h_2 implements Function2<Object, Object, Object> {
    public final URL url;

    public UrlTextDownload(URL url, ec.d_2 d_2) {
        super(2, d_2);
        this.url = url;
    }

    @Override
    public final ec.d_2 create(Object obj, ec.d_2 d_2) {
        return new UrlTextDownload(url, d_2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UrlTextDownload) create((wc.c0_2) obj, (ec.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Reads the URL's content as text; on I/O failure the result is Unit instead
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            URL url = this.url;
            obj = null;
            if (url != null) {
                Charset charset = Charsets.UTF_8;
                byte[] bytes = com.bumptech.glide.f_2.A(url);
                obj = new String(bytes, charset);
            }
        } catch (IOException unused) {
            obj = Unit.INSTANCE;
        }
        return obj;
    }
}
