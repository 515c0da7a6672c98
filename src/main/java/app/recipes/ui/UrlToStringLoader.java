/*
 * Coroutine lambda that reads the resource at url through com.bumptech.glide.f_2.A and returns it
 * as a String. Each call to invoke goes through create, which builds a new instance with the same
 * url, so the original is never resumed directly.
 */
package app.recipes.ui;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.Charset;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;

/**
 * Coroutine body that reads every byte at the URL and decodes them with charset Charsets.UTF_8.
 */
public final class UrlToStringLoader extends SuspendLambda implements Function2<Object, Object, Object> {
	public final URL url;

	public UrlToStringLoader(URL url, Continuation continuation) {
		super(2, continuation);
		this.url = url;
	}

	@Override
	public final Continuation create(Object object, Continuation continuation) {
		return new UrlToStringLoader(this.url, continuation);
	}

	@Override
	public final Object invoke(Object object, Object object2) {
		return ((UrlToStringLoader) this.create(object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object object) {
		// A failed resume result is rethrown before any reading starts.
		ResultKt.throwOnFailure(object);
		try {
			Object str;
			URL ur = this.url;
			// A null url returns null without touching the network.
			if (ur != null) {
				Charset charset = Charsets.UTF_8;
				byte[] bArray = com.bumptech.glide.f_2.A(ur);
				str = new String(bArray, charset);
			}
			else {
				str = null;
			}
			return str;
		}
		catch (IOException ignored) {
			return Unit.INSTANCE;
		}

	}
}
