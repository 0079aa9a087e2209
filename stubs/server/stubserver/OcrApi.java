package stubserver;

import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The document OCR behind third/ocr/v4_0/getImgInfo (recognizeDriveCard, recognizeIdCard): a signed
 * multipart upload of the photo ("file") with the text parts userId, channelId, imgType, images and
 * signature (AppApi.checkSigned over the text parts). The real OCR is a third party's; this one reads
 * a photo that carries the document as UTF-8 text, one field a line, and finds any other photo
 * unreadable (status 1), as a blurred one is to the real OCR:
 * <ul>
 * <li>imgType 2, driving licence (行驶证): the lines in the order of the ETOP kernel's results
 * (stubs/sdk/com/etop/vl), so one picture serves both: 0 号牌号码 plateNo, 1 车辆类型 vehicleType,
 * 2 所有人 owner, 3 住址 address, 4 使用性质 useCharacter, 5 品牌型号 model, 6 车辆识别代号 vin,
 * 7 发动机号码 engineNo, 8 注册日期 registerDate, 9 发证日期 issueDate (at least 9 lines);</li>
 * <li>imgType 1, ID card (身份证), the front in its printed order: 0 姓名 name, 1 性别, 2 民族, 3 出生,
 * 4 住址 address, 5 公民身份号码 cardNo (18 characters).</li>
 * </ul>
 * Replies {status, msg, data} with data's fields named as above.
 */
public final class OcrApi {

    private static final String[] DRIVE_CARD = {"plateNo", "vehicleType", "owner", "address", "useCharacter",
            "model", "vin", "engineNo", "registerDate", "issueDate"};

    public OcrApi(StubServer server) {
        AppApi app = server.module(AppApi.class);
        server.route("/pjms/third/ocr/v4_0/getImgInfo", req -> {
            Map<String, ImageApi.Part> parts = ImageApi.parts(req);
            JsonObject fields = new JsonObject();
            for (Map.Entry<String, ImageApi.Part> part : parts.entrySet()) {
                if (!part.getKey().equals("file")) {
                    fields.addProperty(part.getKey(), part.getValue().text());
                }
            }
            try {
                app.checkSigned(fields);
            } catch (AppApi.Refused refused) {
                return refused.reply;
            }
            String[] lines = lines(parts.containsKey("file") ? parts.get("file").bytes : null);
            String type = fields.has("imgType") ? fields.get("imgType").getAsString() : "";
            JsonObject data = new JsonObject();
            if (type.equals("2") && lines.length >= 9 && !lines[0].isEmpty()) {
                for (int i = 0; i < DRIVE_CARD.length; i++) {
                    data.addProperty(DRIVE_CARD[i], i < lines.length ? lines[i] : "");
                }
            } else if (type.equals("1") && lines.length >= 6 && !lines[0].isEmpty() && lines[5].length() == 18) {
                data.addProperty("name", lines[0]);
                data.addProperty("address", lines[4]);
                data.addProperty("cardNo", lines[5]);
            } else {
                return AppApi.reply(1, type.equals("1") || type.equals("2") ? "识别失败，请重新拍摄清晰的证件照片" : "不支持的证件类型", null);
            }
            return AppApi.reply(0, "识别成功", data);
        });
    }

    /** The photo's text lines, trimmed; none when it is no UTF-8 text. */
    private static String[] lines(byte[] photo) {
        if (photo == null) {
            return new String[0];
        }
        try {
            String text = StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(photo)).toString();
            String[] lines = text.split("\r?\n");
            for (int i = 0; i < lines.length; i++) {
                lines[i] = lines[i].trim();
            }
            return lines;
        } catch (CharacterCodingException e) {
            return new String[0];
        }
    }
}
