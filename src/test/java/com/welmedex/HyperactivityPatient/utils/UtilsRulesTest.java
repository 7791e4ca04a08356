/*
 * Pins down the shared helpers that requests and saved sessions rest on. SafeUtils builds the
 * key-sorted JSON of request parameters and its DES-encrypted Base64 form. JsonUtils reads reply
 * fields as text, and IDCardUtil accepts or rejects ID numbers. UserSPUtil and SPUtils store the
 * session that App.getUserData reads back. Robolectric supplies the Android context for the
 * stored-preference checks, and the App is reset after every test.
 */
package com.welmedex.HyperactivityPatient.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welmedex.HyperactivityPatient.AppTestSupport;
import com.welmedex.HyperactivityPatient.http.App;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules every request and every screen's session rest on. */
@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {

    @After
    public void tearDown() {
        // Without this reset, a session stored by one test would stay in place, and the session
        // test's first check, which expects no stored user, could fail depending on test order.
        AppTestSupport.resetApp();
    }

    @Test
    public void requestParamsAreKeySortedJsonEncryptedWithTheAppKey() throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("username", "13800138000");
        map.put("deviceid", "d1");
        // HashMap order is unspecified, so this expected string shows that rerankMap sorts the
        // keys: deviceid comes before username.
        assertEquals("{\"deviceid\":\"d1\",\"username\":\"13800138000\"}", SafeUtils.rerankMap(map, false));

        // Decrypts with DES in ECB mode with PKCS5 padding under the app's fixed 8-byte key. This
        // shows that rerankMap(map, true) is the Base64 of the encrypted plain JSON.
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec("lghsm365".getBytes(StandardCharsets.UTF_8))));
        String sent = SafeUtils.rerankMap(map, true);
        assertEquals(SafeUtils.rerankMap(map, false),
                new String(cipher.doFinal(Base64.getDecoder().decode(sent)), StandardCharsets.UTF_8));
        // "abc" has a well-known MD5 digest, so this shows that MD5 returns it as 32 lowercase hex
        // characters.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", SafeUtils.MD5("abc"));
    }

    @Test
    public void replyFieldsAreReadAsText() {
        String reply = "{\"code\":200,\"msg\":\"success\",\"data\":{\"popup\":{\"title\":\"t\"}}}";
        assertEquals("200", JsonUtils.getSinglePara(reply, "code"));
        // A nested object comes back as its JSON text, so a second getSinglePara call can read
        // inside it.
        assertEquals("{\"title\":\"t\"}", JsonUtils.getSinglePara(JsonUtils.getSinglePara(reply, "data"), "popup"));
        // A missing key and input that is not JSON both give an empty string rather than null or
        // an exception.
        assertEquals("", JsonUtils.getSinglePara(reply, "missing"));
        assertEquals("", JsonUtils.getSinglePara("not json", "code"));
    }

    @Test
    public void idCardNumbersAreCheckedByDateAndCheckDigit() {
        // An empty result means the number is valid, and any message means it is rejected. This
        // number passes with an X check digit. The cases below fail: the same number ending in 1,
        // a month of 13, and a 14-digit number.
        assertEquals("", IDCardUtil.IDCardValidate("11010519491231002X"));
        assertFalse(IDCardUtil.IDCardValidate("110105194912310021").isEmpty());
        assertFalse(IDCardUtil.IDCardValidate("110105194913310029").isEmpty());
        assertFalse(IDCardUtil.IDCardValidate("11010519491231").isEmpty());
    }

    @Test
    public void theStoredSessionIsWhatAppGetUserDataReadsBack() {
        App app = App.getInstance();
        // No user id is stored yet, so no session exists.
        assertNull(UserSPUtil.getUserData());
        SPUtils.put(app, "user_id", "42");
        SPUtils.put(app, "utoken", "t42");
        SPUtils.put(app, "islogin", "Y");
        SPUtils.put(app, "rongkey", "im42");
        UserSPUtil.put("rongtoken", "r42");
        // Clearing the user held by App makes getUserData build it again from the values just
        // stored.
        App.setUserData(null);
        assertEquals("42", App.getUserData().getUserid());
        assertEquals("t42", App.getUserData().getUtoken());
        assertEquals("Y", App.getUserData().getIslogin());
        // keys not shared by all users are kept per user id
        UserSPUtil.put("record_medicine_guide_showed", true);
        // Changing the stored user_id hides the flag set for user 42, and changing it back shows
        // the flag again. This proves that such keys are stored per current user id.
        SPUtils.put(app, "user_id", "43");
        assertFalse(UserSPUtil.getBoolean("record_medicine_guide_showed"));
        SPUtils.put(app, "user_id", "42");
        assertTrue(UserSPUtil.getBoolean("record_medicine_guide_showed"));
    }
}
