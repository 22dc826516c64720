package unnamed

import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.security.GeneralSecurityException
import java.util.Arrays

import javax.crypto.Mac
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * The key derivation of the merged class PolicyKind (the rest stands in PolicyKind.kt, not built
 * yet): deriveKeyPbkdf2 and its fallback, moved unchanged. A space's lock is checked with it.
 */
class PolicyKind {
  companion object {
    @JvmStatic
    fun deriveKeyPbkdf2(password: CharArray, salt: ByteArray, iterations: Int): ByteArray {
      // A 256-bit request yields 32 bytes, the same length pbkdf2Manual produces, so both paths
      // return keys of equal size.
      val spec=PBEKeySpec(password,salt,iterations,256);
      try {
        return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded;
      }catch( e: GeneralSecurityException ) {
        // Provider without PBKDF2WithHmacSHA256
        return pbkdf2Manual(password,salt,iterations);
      }finally {
        // Runs on every path, including after the fallback returns, and wipes the spec's password.
        spec.clearPassword();
      };
    }

    @JvmStatic
    fun pbkdf2Manual(password: CharArray, salt: ByteArray, iterations: Int): ByteArray {
      // Zero or negative iteration counts throw IllegalArgumentException here, before any password
      // bytes are encoded.
      require(iterations>0);
      val byteBuf=KeyCharsets.passwordCharset.newEncoder().encode(CharBuffer.wrap(password));
      val length=byteBuf.remaining();
      val passBytes=ByteArray(length);
      byteBuf.get(passBytes);
      // The encoder's output buffer can be backed by an array that still holds the encoded
      // password, so the whole backing array is wiped, not just the copied range.
      if( byteBuf.hasArray() ) {
        val array=byteBuf.array();
        Arrays.fill(array,0,array.size,0.toByte());
      };
      val mac=Mac.getInstance("HmacSHA256");
      // SecretKeySpec throws on an empty key array, so an empty password is given a one-byte array
      // instead of its encoded bytes.
      val keySpec=SecretKeySpec(if( length==0 ) {
        ByteArray(1);
      }else {
        passBytes;
      },"HmacSHA256");
      mac.init(keySpec);
      // The password bytes are wiped right after init, so mac.init must stay above this fill.
      Arrays.fill(passBytes,0,length,0.toByte());
      val derivedKey=ByteArray(32);
      val hLen=mac.macLength;
      var block=1;
      // Output is fixed at 32 bytes and is produced in hLen-sized blocks. With HmacSHA256, hLen is
      // 32, so this runs once with block 1.
      for( offset in 0 until 32 step hLen ) {
        mac.update(salt);
        // ByteBuffer writes big-endian by default, so block 1 is appended after the salt as the
        // four bytes 00 00 00 01.
        mac.update(ByteBuffer.allocate(4).putInt(block).array());
        // The first round is HMAC over salt followed by the block index. t2 starts as that result
        // and collects the XOR of every later round.
        var u=mac.doFinal();
        val t2=Arrays.copyOf(u,u.size);
        var i = 0;
        // This runs iterations - 1 more rounds, so iterations = 1 leaves t2 equal to the first
        // round's output.
        while (i < iterations - 1) {
          u = mac.doFinal(u);
          for (j in t2.indices) {
            t2[j] = (t2[j].toInt() xor u[j].toInt()).toByte();
          }
          i++;
        }
        // The last block is cut to the bytes still missing. For example, with a 20-byte MAC the
        // second block at offset 20 copies only 12 bytes.
        val remain=32-offset;
        val chunk=Math.min(hLen,remain);
        ArrayCopier.copyRange(offset,0,chunk,t2,derivedKey);
        block++;
      }
      return derivedKey;
    }
  }
}

/** The charset a password's characters are encoded in for the HMAC fallback (as the provider does). */
object KeyCharsets {
  @JvmField
  val passwordCharset = Charsets.UTF_8
}
