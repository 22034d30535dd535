/*
 * Feeds scripted clicks through the stub server's console loop, captures all it prints, and checks
 * that "type=tnt_minecart" appears exactly once and where.
 */
package org.dalnebex.anticrashchunk.antichunkcrash;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.junit.Test;

public class AntiChunkCrashTest {
    @Test
    public void killsOnTheFifthCountedClickOnly() throws Exception {
        // Each line gives player, action, clicked block, main-hand item and an optional off-hand
        // item, which the stub fills with AIR when it is left out.
        System.setIn(new ByteArrayInputStream("""
        Alex RIGHT_CLICK_BLOCK RAIL MINECART
        Alex LEFT_CLICK_BLOCK RAIL MINECART
        Alex RIGHT_CLICK_BLOCK STONE MINECART
        Alex RIGHT_CLICK_BLOCK RAIL STONE
        Steve RIGHT_CLICK_BLOCK RAIL MINECART
        Alex RIGHT_CLICK_BLOCK POWERED_RAIL AIR TNT_MINECART
        Alex RIGHT_CLICK_BLOCK RAIL MINECART
        Alex RIGHT_CLICK_BLOCK RAIL MINECART
        Alex RIGHT_CLICK_BLOCK RAIL MINECART
        Alex RIGHT_CLICK_BLOCK RAIL MINECART
        """.getBytes()));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        Bukkit.main(new String[] {Files.createTempDirectory("plugins").toString()});
        // One kill, on the ninth line
        String[] split = out.toString().split("type=tnt_minecart");
        assertEquals(2, split.length);
        // One "> " prompt is printed before each input line is read, so nine prompts ahead of the
        // match mean it was printed while the ninth line was handled.
        assertEquals(9, split[0].split("> ").length - 1);
    }
}
