/*
 * Exercises Conversor's conversions: text to numbers and dates, numbers and dates back to locale
 * text, bytes to and from files, images and streams, and lists to collections. Bad input surfaces
 * as ConversorException.
 */
package com.brirovo.athena.core.conversor;

import static org.junit.Assert.*;

import com.brirovo.athena.core.conversor.exception.ConversorException;
import com.brirovo.athena.core.i18n.LocaleType;
import com.brirovo.athena.core.i18n.MaskType;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConversorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void convertsTextToTypes() throws Exception {
        assertTrue(Conversor.convertStringToBoolean("true"));
        assertEquals(Byte.valueOf((byte) 12), Conversor.convertStringToByte("12"));
        assertEquals(Short.valueOf((short) 300), Conversor.convertStringToShort("300"));
        assertEquals(Integer.valueOf(70000), Conversor.convertStringToInteger("70000"));
        // This value exceeds the int range, so it needs the Long path.
        assertEquals(Long.valueOf(5000000000L), Conversor.convertStringToLong("5000000000"));
        // The dot is grouping and the comma is the decimal mark: "1.234,56" becomes 1234.56, and
        // the float and double parsers follow the same rule.
        assertEquals(new BigDecimal("1234.56"), Conversor.convertStringToBigDecimal("1.234,56"));
        assertEquals(1.5f, Conversor.convertStringToFloat("1,5"), 0f);
        assertEquals(1234.5, Conversor.convertStringToDouble("1.234,5"), 0d);
        Date date = Conversor.convertStringToDate("25/12/2020", MaskType.BR_DATE);
        // The date is checked by formatting it with a pattern, not by comparing Date instants, so
        // the test does not depend on the time zone.
        assertEquals("2020-12-25", Conversor.convertDateToString(date, "yyyy-MM-dd"));
    }

    @Test
    public void convertsNumbersAndDatesToText() throws Exception {
        // PT_BR groups with dots and uses a decimal comma; EN_US is the reverse, giving "1,234.5".
        assertEquals("1.234,5", Conversor.convertBigDecimalToString(new BigDecimal("1234.5"), LocaleType.PT_BR));
        assertEquals("1,234.5", Conversor.convertDoubleToString(1234.5, LocaleType.EN_US));
        assertEquals("1,5", Conversor.convertFloatToString(1.5f, LocaleType.PT_BR));
        Date date = Conversor.convertStringToDate("2020-12-25 10:30", "yyyy-MM-dd HH:mm");
        assertEquals("25/12/2020 10:30", Conversor.convertDateToString(date, MaskType.BR_DATE_WITH_HOUR));
    }

    @Test
    public void badTextThrows() {
        // Non-numeric text, a second decimal comma and the nonexistent date 31/02 all fail, so
        // parsing does not roll invalid input over.
        assertThrows(ConversorException.class, () -> Conversor.convertStringToLong("abc"));
        assertThrows(ConversorException.class, () -> Conversor.convertStringToBigDecimal("1,2,3"));
        assertThrows(ConversorException.class, () -> Conversor.convertStringToDate("31/02/2020", MaskType.BR_DATE));
    }

    @Test
    public void convertsFilesImagesAndStreams() throws Exception {
        String path = new File(tmp.getRoot(), "data.bin").getPath();
        // The bytes are written to the path and the File is returned; reading by File and by path
        // string must give the same three bytes.
        File file = Conversor.convertByteArrayToFile("abc".getBytes(), path);
        assertArrayEquals("abc".getBytes(), Conversor.convertFileToByteArray(file));
        assertArrayEquals("abc".getBytes(), Conversor.convertFileToByteArray(path));

        File png = tmp.newFile("img.png");
        // A blank 3x2 image is written; width is checked on the decoded Image, and height by
        // decoding the returned bytes again.
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        Image image = Conversor.convertFileToImage(png.getPath(), "png");
        assertEquals(3, image.getWidth(null));
        byte[] bytes = Conversor.convertImageToByteArray(png.getPath(), "png");
        assertEquals(2, ImageIO.read(new java.io.ByteArrayInputStream(bytes)).getHeight());

        ByteArrayOutputStream os = new ByteArrayOutputStream();
        os.write("abc".getBytes());
        assertArrayEquals("abc".getBytes(), Conversor.convertOutputStreamToByteArray(os));
    }

    @Test
    public void missingFileThrows() {
        // A file that does not exist raises ConversorException.
        assertThrows(ConversorException.class, () -> Conversor.convertFileToByteArray(new File(tmp.getRoot(), "none")));
    }

    @Test
    public void convertsListToCollection() {
        Collection<String> strings = Conversor.convertToCollection(Arrays.asList("Joaquim", "Barbosa"), String.class);
        // The expected List's equals is used, so the result must be a List holding the same items
        // in the same order.
        assertEquals(Arrays.asList("Joaquim", "Barbosa"), strings);
    }
}
