/*
 * Checks under Robolectric that TextAppearance copies text size, colour, shadow and typeface from
 * platform styles onto a paint, and fakes only the style a typeface lacks. It also checks that
 * DelayedTaskRunnable, run over a RealConnectionPool, closes idle connections longest-idle first.
 * RecordingPaint keeps the fake-bold and shadow values a plain paint would lose. idleConnection
 * builds connections whose sockets add themselves to the shared closed list when closed, so list
 * order is eviction order. The pool tests set the pool's fields directly and lock on the pool
 * before reading them.
 */
package com.bravalia.army.village_map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.TypedValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.listeners.DelayedTaskRunnable;
import app.textstyle.TextAppearance;
import app.textstyle.TextAppearanceFontCallback;

import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.connection.RealConnectionPool;

@RunWith(RobolectricTestRunner.class)
public class TextStyleAndPoolTest {
    /**
     * Synchronized because the second pool test closes sockets on the cleanup thread while the
     * test thread polls this list; the order of entries is the order of closing.
     */
    private final List<Socket> closed = Collections.synchronizedList(new ArrayList<>());

    @Test
    public void styleSizeColourAndShadowReachThePaint() {
        Context context = RuntimeEnvironment.getApplication();
        RecordingPaint paint = new RecordingPaint();
        // A one-element array lets the anonymous callback pass the typeface out, since it can only
        // capture effectively final locals.
        Typeface[] handedOn = new Typeface[1];
        TextAppearanceFontCallback callback = new TextAppearanceFontCallback() {
            @Override
            public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
                // applyToPaint must report the font synchronously, so handedOn is set before the
                // call returns; a failure ends the test.
                assertTrue(fontResolvedSynchronously);
                handedOn[0] = typeface;
            }

            @Override
            public void onFontRetrievalFailed(int reason) {
                fail();
            }
        };
        // 14sp, white, bold, no shadow
        new TextAppearance(context, android.R.style.TextAppearance_WindowTitle).applyToPaint(context, paint, callback);
        // The expected pixel size scales 14 by the display's font scale: a scale of 1 gives 14px,
        // and a scale of 2 gives 28px.
        float sp14 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
        assertEquals(sp14, paint.getTextSize(), 0.01f);
        assertEquals(Color.WHITE, paint.getColor());
        // A shadow colour of 0 means no shadow layer with a colour was set.
        assertEquals(0, paint.shadowColor);
        assertSame(paint.getTypeface(), handedOn[0]);

        // shadow colour #bb000000, radius 2.75, no text colour
        new TextAppearance(context, android.R.style.Widget_KeyboardView).applyToPaint(context, paint, callback);
        assertEquals(0xbb000000, paint.shadowColor);
        assertEquals(2.75f, paint.shadowRadius, 0.001f);
        // The paint still holds white from the first style, so expecting black shows that a style
        // with no text colour sets black rather than keeping the old colour.
        assertEquals(Color.BLACK, paint.getColor());
    }

    @Test
    public void onlyTheStyleTheTypefaceLacksIsFaked() {
        TextAppearance bold = new TextAppearance(RuntimeEnvironment.getApplication(), android.R.style.TextAppearance_WindowTitle);
        RecordingPaint paint = new RecordingPaint();
        bold.applyFontToPaint(paint, Typeface.DEFAULT);
        // Typeface.DEFAULT is not bold, so a bold appearance must fake bold; skew stays 0 because
        // the style is not italic.
        assertTrue(paint.fakeBold);
        assertEquals(0f, paint.getTextSkewX(), 0f);
        bold.applyFontToPaint(paint, Typeface.DEFAULT_BOLD);
        // DEFAULT_BOLD already carries bold, so faking is turned off and the typeface is set as
        // given.
        assertFalse(paint.fakeBold);
        assertSame(Typeface.DEFAULT_BOLD, paint.getTypeface());
    }

    @Test
    public void cleanupEvictsLongestIdleFirstAndEndsWhenThePoolIsEmpty() {
        // At most 5 idle connections with a 1-second keep-alive: both connections (10s and 20s
        // idle) are past it, so both must go.
        RealConnectionPool pool = new RealConnectionPool(5, TimeUnit.SECONDS.toNanos(1));
        RealConnection newer = idleConnection(pool, 10);
        RealConnection older = idleConnection(pool, 20);
        // The flag is set as though cleanup were scheduled; the run must clear it once the pool is
        // empty.
        pool.cleanupRunning = true;

        // Runs on the test thread, so it returns only when cleanup has ended.
        new DelayedTaskRunnable(pool).run();

        assertEquals(Arrays.asList(older.socket, newer.socket), closed);
        assertTrue(pool.connections.isEmpty());
        assertFalse(pool.cleanupRunning);
    }

    @Test
    public void idleConnectionsBeyondTheLimitAreEvictedBeforeTheKeepAlive() throws Exception {
        // At most 1 idle connection and a 5-minute keep-alive: two idle connections exceed the
        // limit by one, so only the 120s one is evicted, and the 60s one is still inside its
        // keep-alive.
        RealConnectionPool pool = new RealConnectionPool(1, TimeUnit.MINUTES.toNanos(5));
        RealConnection newer = idleConnection(pool, 60);
        RealConnection older = idleConnection(pool, 120);
        // A separate thread, because the run then waits out the kept connection's keep-alive.
        Thread cleanup = new Thread(new DelayedTaskRunnable(pool));
        cleanup.start();
        // Polls for the first close for up to 100 × 50 ms = 5 s.
        for (int i = 0; i < 100 && closed.isEmpty(); i++) {
            Thread.sleep(50);
        }
        // The kept one waits out its keep-alive; emptying the pool ends the run.
        synchronized (pool) {
            assertEquals(Collections.singletonList(older.socket), closed);
            assertEquals(Collections.singletonList(newer), new ArrayList<>(pool.connections));
            pool.connections.clear();
            pool.notifyAll();
        }
        cleanup.join(5000);
        assertFalse(cleanup.isAlive());
        // The kept connection leaves only by the clear, so its socket is never closed.
        assertFalse(newer.socket.isClosed());
    }

    /** Keeps what the paint was given: Robolectric's legacy graphics keep neither fake bold nor the shadow layer. */
    private static class RecordingPaint extends TextPaint {
        /**
         * Last value passed to setFakeBoldText.
         */
        boolean fakeBold;
        float shadowRadius;
        int shadowColor;

        @Override
        public void setFakeBoldText(boolean fakeBoldText) {
            fakeBold = fakeBoldText;
            super.setFakeBoldText(fakeBoldText);
        }

        @Override
        public void setShadowLayer(float radius, float dx, float dy, int shadowColor) {
            this.shadowRadius = radius;
            this.shadowColor = shadowColor;
            super.setShadowLayer(radius, dx, dy, shadowColor);
        }
    }

    private RealConnection idleConnection(RealConnectionPool pool, long idleSeconds) {
        // An unconnected socket that logs itself into closed and still closes, so isClosed stays
        // accurate.
        RealConnection connection = new RealConnection(new Socket() {
            @Override
            public synchronized void close() throws IOException {
                closed.add(this);
                super.close();
            }
        });
        // Backdates idleness on the same nanoTime clock the pool compares against.
        connection.idleAtNanos = System.nanoTime() - TimeUnit.SECONDS.toNanos(idleSeconds);
        pool.connections.add(connection);
        return connection;
    }
}
