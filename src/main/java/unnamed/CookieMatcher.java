/*
 * In matches, decides whether one FilterRequest fits this rule through a chain of checks, any of
 * which can reject it. The checks are the resource type mask, the third-party flag, the page-host
 * exclude and include lists, and finally the URL against either a regex or the domain string.
 * Every field is set once in the constructor, which throws on a null name or domain.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.text.Regex;

/**
 * A network filter rule, matched against a FilterRequest. name (the rule's line) is used only by toString.
 */
public final class CookieMatcher {
   public final String name;
   public final boolean includeSubdomains;
   public final String domain;
   public final boolean hostOnly;
   public final boolean exactMatch;
   public final boolean ignoreCase;
   public final Regex pattern;
   public final boolean matchesPath;
   /**
    * Bit set of ResourceType masks; a typed request passes only when its mask shares at least one
    * bit with this one.
    */
   public final int typeMask;
   public final Boolean valueFilter;
   /**
    * When non-null, the page host must satisfy go4.J against at least one entry; an empty list
    * rejects every request, and a request without pageHost is rejected whenever this list is set.
    */
   public final List includeNames;
   /**
    * Any entry that satisfies go4.J with the page host rejects the request; null or empty skips
    * the check.
    */
   public final List excludeNames;
   public final boolean secureOnly;
   public final boolean httpOnly;
   public final boolean sessionOnly;

   public CookieMatcher(String name, boolean includeSubdomains, String domain, boolean hostOnly, boolean exactMatch, boolean ignoreCase, Regex pattern, boolean matchesPath, int typeMask, Boolean valueFilter, List includeNames, List excludeNames, boolean secureOnly, boolean httpOnly, boolean sessionOnly) {
      name.getClass();
      domain.getClass();
      this.name = name;
      this.includeSubdomains = includeSubdomains;
      this.domain = domain;
      this.hostOnly = hostOnly;
      this.exactMatch = exactMatch;
      this.ignoreCase = ignoreCase;
      this.pattern = pattern;
      this.matchesPath = matchesPath;
      this.typeMask = typeMask;
      this.valueFilter = valueFilter;
      this.includeNames = includeNames;
      this.excludeNames = excludeNames;
      this.secureOnly = secureOnly;
      this.httpOnly = httpOnly;
      this.sessionOnly = sessionOnly;
   }

   public final boolean matches(FilterRequest request) {
      ResourceType type = request.type;
      int typeMask = this.typeMask;
      // A request with no type passes only when typeMask is not exactly DOCUMENT's mask; e.g.
      // DOCUMENT plus IMAGE accepts an untyped request, while DOCUMENT alone rejects it.
      if ((type == null || (type.getMask() & typeMask) != 0) && (type != null || typeMask != ResourceType.DOCUMENT.getMask())) {
         Boolean valueFilter = this.valueFilter;
         // A null valueFilter accepts any request.thirdParty.
         if (valueFilter == null || valueFilter.equals(request.thirdParty)) {
            String source = request.pageHost;
            List includeNames = this.includeNames;
            if (source == null) {
               if (includeNames != null) {
                  return false;
               }
            } else {
               List excludeNames = this.excludeNames;
               checkExcluded: {
                  if (excludeNames != null && !excludeNames.isEmpty()) {
                     Iterator iterator = excludeNames.iterator();
                     do {
                        if (!iterator.hasNext()) {
                           break checkExcluded;
                        }
                     } while (!go4.J(source, (String) iterator.next()));
                     return false;
                  }
               }

               if (includeNames != null) {
                  if (includeNames.isEmpty()) {
                     return false;
                  }
                  Iterator iterator = includeNames.iterator();
                  do {
                     if (!iterator.hasNext()) {
                        return false;
                     }
                  } while (!go4.J(source, (String) iterator.next()));
               }
            }

            String target;
            if (this.matchesPath) {
               target = request.url;
            } else {
               target = request.url;
            }

            Regex pattern = this.pattern;
            // A regex, when present, decides alone via find(), so it may match anywhere in the
            // URL, and hostOnly, exactMatch and domain are not consulted.
            if (pattern != null) {
               target.getClass();
               return ((Pattern) pattern.toPattern()).matcher(target).find();
            }

            boolean hostOnly = this.hostOnly;
            boolean ignoreCase = this.ignoreCase;
            String domain = this.domain;
            if (hostOnly) {
               // The host spans request.hostStart for the length of request.host inside target.
               int start = request.hostStart;
               int end = ((String) request.host).length() + start;
               // Try the domain at the host start and after every following dot of the host
               for (; start < end; start++) {
                  if (go4.G(target, start, domain, ignoreCase, false)) {
                     return true;
                  }
                  // Example: host "a.b.com" at hostStart 8 gives end 15; G is tried at 8, then
                  // past the dots at 9 and 11 (at 10 and 12); a later dot found at or beyond end,
                  // e.g. in the path, stops the loop with false.
                  start = target.indexOf('.', start);
                  if (start < 0 || start >= end) {
                     return false;
                  }
               }
               return false;
            }

            if (this.exactMatch) {
               return go4.G(target, 0, domain, ignoreCase, false);
            }
            return go4.G(target, 0, domain, ignoreCase, true);
         }
      }

      return false;
   }

   @Override
   public final String toString() {
      return this.name;
   }
}
