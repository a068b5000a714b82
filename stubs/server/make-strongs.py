#!/usr/bin/env python3
"""Makes the stand-in server's Strong's sample (stubs/server/files/strongs/: summary.json and
details.json, in the form app.external.StrongNumberLoader reads) from Debian's SWORD modules,
read with diatheke:
  apt-get install -y diatheke sword-text-kjv sword-dict-strongs-hebrew sword-dict-strongs-greek
  python3 stubs/server/make-strongs.py
The output is committed, so builds and tests need neither diatheke nor the modules.
The verses are those of VERSES; each verse lists its numbers in the order they first stand in it,
each number's meaning is the KJV word it tags most often in these verses (lower case first), and its details are the
dictionary entry: the original word, its transliteration and pronunciation, and its definition."""
import collections, html, json, os, re, subprocess

# (book number counted from 1 in the KJV's order, SWORD book name, chapter, verses)
VERSES = [(1, "Genesis", 1, range(1, 4)), (43, "John", 1, range(1, 4))]
OUT = os.path.join(os.path.dirname(os.path.abspath(__file__)), "files", "strongs")


def diatheke(module, key, *options):
    out = subprocess.run(["diatheke", "-b", module, *options, "-k", key],
                         capture_output=True, text=True, check=True).stdout
    return out[:out.rindex("(" + module + ")")].strip()


def latin1_fix(text):
    """The Hebrew module has no Encoding=UTF-8 line, so diatheke re-encodes its UTF-8 bytes as
    Windows-1252 characters; this turns them back."""
    try:
        raw = bytes(ord(c) if ord(c) < 256 else c.encode("cp1252")[0] for c in text)
        return raw.decode("utf-8")
    except (UnicodeEncodeError, UnicodeDecodeError):
        return text


def plain(markup):
    text = re.sub(r"<[^>]+>", "", markup.replace("<lb/>", " ")).replace("{", "").replace("}", "")
    return re.sub(r"\s+", " ", html.unescape(text)).strip()


def number(tag):
    return tag[0] + str(int(tag[1:]))


verses, words = {}, collections.defaultdict(collections.Counter)
for book, name, chapter, numbers in VERSES:
    for verse in numbers:
        osis = diatheke("engKJV2006eb", "%s %d:%d" % (name, chapter, verse), "-o", "n", "-f", "OSIS")
        keys = []
        for tag, word in re.findall(r'<w lemma="strong:([HG]\d+)">([^<]*)</w>', osis):
            key = number(tag)
            words[key][word] += 1
            if key not in keys:
                keys.append(key)
        verses["%d-%d-%d" % (book, chapter, verse)] = keys

meanings, details = {}, {}
for key in sorted(words, key=lambda k: (k[0], int(k[1:]))):
    meanings[key] = max(words[key], key=lambda w: (words[key][w], w.islower()))
    module = "StrongsHebrew" if key[0] == "H" else "StrongsGreek"
    entry = diatheke(module, "%05d" % int(key[1:]))
    entry = latin1_fix(entry.split(":", 1)[1])
    fields = lambda pattern: [plain(f) for f in re.findall(pattern, entry, re.S)]
    orth = fields(r"<orth(?: [^>]*)?>(.*?)</orth>")
    pron = fields(r"<pron[^>]*>(.*?)</pron>")
    definition = fields(r"<def>(.*?)</def>")
    details[key] = [" ".join(orth + ["(%s)" % p for p in pron])] + definition

with open(os.path.join(OUT, "summary.json"), "w", encoding="utf-8") as f:
    json.dump({"verses": verses, "meanings": meanings}, f, ensure_ascii=False, indent=1)
with open(os.path.join(OUT, "details.json"), "w", encoding="utf-8") as f:
    json.dump(details, f, ensure_ascii=False, indent=1)
