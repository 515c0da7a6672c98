package app.recipes.ui;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.Charset;

public final class UrlTextLoaderAlt extends gc.h_2 implements mc.p_2 {
    public final URL url;

    public UrlTextLoaderAlt(URL url, ec.d_2 continuation) {
        super(2, continuation);
        this.url = url;
    }

    @Override
    public final ec.d_2 create(Object obj, ec.d_2 continuation) {
        return new UrlTextLoaderAlt(this.url, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UrlTextLoaderAlt) create((wc.c0_2) obj, (ec.d_2) obj2)).invokeSuspend(ac.v_2.a);
    }

    /**
     * Downloads the body at url and decodes it with the uc.a_2.a charset. The result is null when
     * url is null and ac.v_2.a after an IOException, so it is not always a String.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        kb.w_2.M(obj);
        Object result = null;
        try {
            URL url = this.url;
            if (url != null) {
                Charset charset = uc.a_2.a;
                result = new String(com.bumptech.glide.f_2.A(url), charset);
            }
        } catch (IOException e) {
            result = ac.v_2.a;
        }
        return result;
    }
}
