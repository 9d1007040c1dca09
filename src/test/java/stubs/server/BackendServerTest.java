package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;

/** The stand-in backend: a session from getsession names its user, email login takes only the issued code, a try right is used once. */
public class BackendServerTest {
    private final BackendServer server = BackendServer.start(0);

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject post(String path, String form, String session) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        if (session != null) c.setRequestProperty("Cookie", "session=" + session);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    public void sessionNamesUserAndLoginTakesOnlyIssuedCode() throws IOException {
        String session = post("/melvaza/account/getsession", "cuid=device-1", null).getAsJsonObject("data").get("session").getAsString();
        JsonObject user = post("/melvaza/user/detail", "nickname=Ana", session);
        assertEquals(0, user.get("errNo").getAsInt());
        assertEquals("Ana", user.getAsJsonObject("data").get("nickname").getAsString());
        assertEquals(1, user.getAsJsonObject("data").get("isFake").getAsInt());

        post("/session/submit/sendemailcode", "email=ana@mail.test", session);
        String code = server.issuedCode("ana@mail.test");
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertNotEquals(0, post("/session/submit/emaillogin", "email=ana@mail.test&code=" + wrong, session).get("errNo").getAsInt());
        JsonObject login = post("/session/submit/emaillogin", "email=ana@mail.test&code=" + code, session).getAsJsonObject("data");
        JsonObject after = post("/melvaza/user/detail", "", login.get("session").getAsString()).getAsJsonObject("data");
        assertEquals(0, after.get("isFake").getAsInt());
        assertEquals(user.getAsJsonObject("data").get("uid").getAsLong(), after.get("uid").getAsLong());
    }

    @Test
    public void tryRightsComeOneAtATime() throws IOException {
        String session = post("/melvaza/account/getsession", "cuid=device-2", null).getAsJsonObject("data").get("session").getAsString();
        JsonObject offered = post("/melvaza/dialogue/init", "sceneId=101", session).getAsJsonObject("data").getAsJsonObject("tryRights");
        assertEquals(9, offered.get("rightId").getAsInt());
        assertEquals(0, post("/melvaza/user/tryrights", "rightId=9&sceneId=101", session).get("errNo").getAsInt());
        assertNotEquals(0, post("/melvaza/user/tryrights", "rightId=9&sceneId=101", session).get("errNo").getAsInt());
        offered = post("/melvaza/dialogue/init", "sceneId=101", session).getAsJsonObject("data").getAsJsonObject("tryRights");
        assertEquals(11, offered.get("rightId").getAsInt());
    }
}
