/*
 * Static converters from text to booleans, numbers and dates and back, and between files, images,
 * streams and byte arrays. Most failures are caught and rethrown as ConversorException carrying
 * the original message. Float and double parsing goes through convertStringToBigDecimal's
 * comma-decimal format, float and double formatting goes through convertBigDecimalToString with a
 * LocaleType locale, and date methods take a SimpleDateFormat pattern directly or from
 * MaskType.getFormat. No state is kept between calls.
 */
package com.brirovo.athena.core.conversor;

import com.brirovo.athena.core.conversor.exception.ConversorException;
import com.brirovo.athena.core.i18n.LocaleType;
import com.brirovo.athena.core.i18n.MaskType;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

public abstract class Conversor {


    /**
     * A new SimpleDateFormat per call keeps the static methods free of shared formatter state.
     */
    private static String convertDate(Date date, String strMask) {

        SimpleDateFormat sdf = new SimpleDateFormat(strMask);
        return sdf.format(date);
    }

    /**
     * Boolean.valueOf returns true only for "true" in any letter case and false for anything else,
     * null included.
     */
    public static Boolean convertStringToBoolean(String value) throws ConversorException {    	
        Boolean resultado = null;
        try {
            resultado = Boolean.valueOf(value);
        } catch (Exception e) {
            throw new ConversorException(e.getMessage());
        }
        return resultado;
    }
    
    /**
     * Null, non-integer or out-of-range text raises NumberFormatException, wrapped here; e.g.
     * "200" fails since a byte tops out at 127.
     */
    public static Byte convertStringToByte(String value) throws ConversorException {
        try {
            return Byte.valueOf(value);
        } catch (Exception e) {
            throw new ConversorException(e.getMessage());
        }
    }
    
    public static Short convertStringToShort(String value) throws ConversorException {
        try {
            return Short.valueOf(value);
        } catch (Exception e) {
            throw new ConversorException(e.getMessage());
        }
    }
    
    public static Integer convertStringToInteger(String value) throws ConversorException {
        try {
            return Integer.valueOf(value);
        } catch (Exception e) {
            throw new ConversorException(e.getMessage());
        }
    }

    public static Long convertStringToLong(String value) throws ConversorException {
        Long resultado = null;
        try {
            resultado = new Long(value);
        } catch (Exception e) {
            throw new ConversorException(e.getMessage());
        }
        return resultado;
    }

    public static BigDecimal convertStringToBigDecimal(String value) throws ConversorException {
        BigDecimal result = null;
        try {
            // input uses '.' as thousands separator and ',' as decimal separator
            String formatValue = value.replace(".", "").replace(",", ".");
            // Example: "1.234,56" becomes "1234.56", while "1234.56" loses its dot and parses as
            // 123456.
            result = new BigDecimal(formatValue);
        } catch (Exception e) {
            throw new ConversorException(e.getMessage());
        }
        return result;
    }
    
    /**
     * Reuses the comma-decimal parsing, so "2,5" yields 2.5; values beyond the float range become
     * infinity.
     */
    public static Float convertStringToFloat(String value) throws ConversorException {
        return convertStringToBigDecimal(value).floatValue();
    }
    
    public static Double convertStringToDouble(String value) throws ConversorException {
        return convertStringToBigDecimal(value).doubleValue();
    }
    
    public static Date convertStringToDate(String date, MaskType maskType) throws ConversorException {
        return convertStringToDate(date, maskType.getFormat());
    }
    
    public static Date convertStringToDate(String date, String strMask) throws ConversorException {
        SimpleDateFormat formato = new SimpleDateFormat(strMask);
        // Strict mode rejects fields such as month 13 instead of rolling them over; text after the
        // parsed part is still ignored.
        formato.setLenient(false);

        Date resultado = null;
        try {
            resultado = formato.parse(date);
        } catch (Exception e) {
            throw new ConversorException(e.getMessage());
        }
        return resultado;
    }

    public static String convertFloatToString(Float value, LocaleType localeType) throws ConversorException {
        // new BigDecimal(float) keeps the exact binary value, e.g. 0.1f as 0.100000001490116...;
        // the default three fraction digits print it as 0.1.
        return convertBigDecimalToString(new BigDecimal(value.floatValue()), localeType);
    }

    public static String convertDoubleToString(Double value, LocaleType localeType) throws ConversorException {
        return convertBigDecimalToString(new BigDecimal(value.doubleValue()), localeType);
    }

    public static String convertBigDecimalToString(BigDecimal value, LocaleType localeType) throws ConversorException {
        String resultado = null;
        try {
            // With '.' grouping and ',' decimals, 1234.5 prints as 1.234,5, the form
            // convertStringToBigDecimal reads back.
            NumberFormat formato = NumberFormat.getInstance(localeType.getLocale());
            resultado = formato.format(value);
        } catch (Exception e) {
            throw new ConversorException(e.getMessage());
        }
        return resultado;
    }

    /**
     * Unlike the String overload, errors here are not wrapped and surface unchecked.
     */
    public static String convertDateToString(Date date, MaskType maskType) {
        return convertDate(date, maskType.getFormat());
    }

    public static String convertDateToString(Date date, String strMask) throws ConversorException {
        String resultado = null;
        try {
            resultado = convertDate(date, strMask);
        } catch (Exception e) {
            throw new ConversorException(e.getMessage());
        }
        return resultado;
    }

    public static File convertByteArrayToFile(byte[] byteArray, String strDestinationPath) throws ConversorException {
        // Creates or overwrites the file; try-with-resources closes it before the File is
        // returned.
        try (FileOutputStream fos = new FileOutputStream(new File(strDestinationPath))) {
            fos.write(byteArray);
        } catch (IOException e) {
            throw new ConversorException("file is too large");
        }
        return new File(strDestinationPath);
    }

    public static Image convertFileToImage(String strImagePath, String strFileExtension) throws ConversorException {
        return convertFileToImage(new File(strImagePath), strFileExtension);
    }

    public static Image convertFileToImage(File file, String strFileExtension) throws ConversorException {
        Image image = null;
        try {
            // ImageIO.read returns null when no installed reader recognizes the content.
            image = ImageIO.read(file);
        } catch (IOException e) {
            throw new ConversorException(e.getMessage());
        }
        return image;
    }

    public static byte[] convertImageToByteArray(String strImagePath, String strFileExtension) throws ConversorException {
        return convertImageToByteArray(convertFileToImage(strImagePath, strFileExtension),strFileExtension);
    }

    public static byte[] convertImageToByteArray(Image image, String strFileExtension) throws ConversorException {
        try {
            // Redrawing onto TYPE_INT_RGB drops alpha; a not-yet-loaded image reports -1 sizes,
            // which this constructor rejects.
            BufferedImage bi = new BufferedImage(image.getWidth(null), image.getHeight(null), BufferedImage.TYPE_INT_RGB);
            Graphics bg = bi.getGraphics();
            bg.drawImage(image, 0, 0, null);
            bg.dispose();
            ByteArrayOutputStream buff = new ByteArrayOutputStream();
            // If no writer handles the upper-cased format name, ImageIO.write returns false and
            // the array is empty.
            ImageIO.write(bi, strFileExtension.toUpperCase(), buff);
            return buff.toByteArray();
        } catch (IOException e) {
            throw new ConversorException(e.getMessage());
        }
    }

    public static byte[] convertFileToByteArray(String strFilePath) throws ConversorException {
        File file = new File(strFilePath);
        return convertFileToByteArray(file);
    }

    public static byte[] convertFileToByteArray(File file) throws ConversorException {
        try (InputStream is = new FileInputStream(file)) {
            long fileLength = file.length();

            // Guards the int cast below, since an array cannot hold more than Integer.MAX_VALUE
            // bytes.
            if (fileLength > Integer.MAX_VALUE) {
                throw new ConversorException("file is too large");
            }

            byte[] bytes = new byte[(int) fileLength];

            int offset = 0;
            int numRead = 0;
            // read may return fewer bytes than asked, so the loop fills the remaining space until
            // full or -1; e.g. reads of 8 then 2 bytes fill a 10-byte file.
            while (offset < bytes.length
                    && (numRead = is.read(bytes, offset, bytes.length - offset)) >= 0) {
                offset += numRead;
            }

            // A short offset means the stream ended early, as when the file shrank after its
            // length was read.
            if (offset < bytes.length) {
                throw new ConversorException("Error reading file: " + file.getName());
            }
            return bytes;
        } catch (IOException e) {
            throw new ConversorException(e.getMessage());
        }
    }
    
    public static byte[] convertOutputStreamToByteArray(OutputStream os) throws ConversorException {
    	ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            ((ByteArrayOutputStream) os).writeTo(bos);
            return bos.toByteArray();
        }catch(IOException e) {
        	throw new ConversorException(e.getMessage());
        }
    }
    
    public static <T, K> Collection<T> convertToCollection(List<T> list, Class<K> clazz) {
    	// Array.newInstance gives the array clazz as its runtime element type, so a non-clazz
    	// element raises ArrayStoreException; the new ArrayList is independent of list.
    	T[] array = list.toArray((T[]) Array.newInstance(clazz, list.size()));
    	return new ArrayList<>(Arrays.asList(array));
    }

}
