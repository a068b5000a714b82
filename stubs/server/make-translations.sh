#!/usr/bin/env bash
# Makes the translation sample of the stand-in server (stubs/server/files/translations/) from the
# SWORD modules of Debian's sword-text-web and sword-text-sparv, read with diatheke:
#   apt-get install -y diatheke sword-text-web sword-text-sparv
#   bash stubs/server/make-translations.sh
# It writes list.json (KJV, which is built into the app, and the two below) and <abbreviation>.zip
# for each, in the format of the built-in KJV (see build/kjv.sh): books.json names all 66 books,
# <book>-<chapter>.json holds the chapters of the sample books only (SAMPLE_BOOKS, counted from 1).
# The output is committed, so builds and tests need neither diatheke nor the modules.
set -euo pipefail
out=${1:-$(cd "$(dirname "$0")" && pwd)/files/translations}
command -v diatheke > /dev/null || { echo "make-translations.sh: diatheke is missing (apt-get install diatheke sword-text-web sword-text-sparv)" >&2; exit 1; }
mkdir -p "$out"
tmp=$(mktemp -d); trap 'rm -rf "$tmp"' EXIT
# module, abbreviation, name, language (list.json), diatheke locale of the book names
MODULES="engWEB2015eb|WEB|World English Bible|en_us|en
spaRV1909eb|RV1909|Reina Valera 1909|es_es|es"
while IFS='|' read -r module abbreviation name language locale; do
  # The 66 books (the WEB module also holds the Deuterocanon, which lies between the two ranges).
  { diatheke -b "$module" -l "$locale" -f plain -k 'Gen 1:1-Mal 4:6'
    diatheke -b "$module" -l "$locale" -f plain -k 'Matt 1:1-Rev 22:21'; } > "$tmp/$abbreviation.txt"
done <<< "$MODULES"
SAMPLE_BOOKS="1 8 43" MODULES="$MODULES" python3 - "$tmp" "$out" <<'PY'
import json, os, re, sys, zipfile

tmp, out = sys.argv[1], sys.argv[2]
sample = {int(b) for b in os.environ["SAMPLE_BOOKS"].split()}
verse_line = re.compile(r"^\s*(\S.*?) (\d+):(\d+): ?(.*)$")
listing = [{"abbreviation": "KJV", "name": "Authorized King James", "language": "en_gb", "size": 1861134}]

def short_names(names):
    # "I Samuel" -> "1Sam": the digit of a leading numeral, then the shortest prefix (3 letters or
    # more) that no other book shares.
    keys = []
    for name in names:
        m = re.match(r"^(I{1,3}|[1-3]) (.*)$", name)
        keys.append((str(len(m.group(1))) if m and m.group(1).startswith("I") else m.group(1), m.group(2)) if m else ("", name))
    result = []
    for digit, rest in keys:
        word = rest.replace(" ", "")
        n = 3
        while n < len(word) and any(d == digit and o.replace(" ", "")[:n] == word[:n] for d, o in keys if (d, o) != (digit, rest)):
            n += 1
        result.append(digit + word[:n])
    return result

for module in os.environ["MODULES"].splitlines():
    _, abbreviation, name, language, _ = module.split("|")
    names, chapters, current = [], {}, None
    for line in open(f"{tmp}/{abbreviation}.txt", encoding="utf-8"):
        m = verse_line.match(line)
        if m:
            book, chapter, verse, text = m.group(1), int(m.group(2)), int(m.group(3)), m.group(4)
            if not names or names[-1] != book:
                names.append(book)
            current = None
            if len(names) in sample:
                verses = chapters.setdefault((len(names), chapter), [])
                if verse != len(verses) + 1:
                    sys.exit(f"make-translations.sh: {abbreviation} {book} {chapter}:{verse} is out of order")
                verses.append(text)
                current = verses
        elif current is not None and not line.startswith("(") and line.strip():
            # A verse that goes on over several lines (poetry).
            current[-1] += " " + line.strip()
    if len(names) != 66:
        sys.exit(f"make-translations.sh: {abbreviation}: found {len(names)} books, not 66")
    books = [{"name": n, "abbreviation": a} for n, a in zip(names, short_names(names))]
    archive = f"{out}/{abbreviation}.zip"
    with zipfile.ZipFile(archive, "w", zipfile.ZIP_DEFLATED) as zf:
        zf.writestr("books.json", json.dumps(books, ensure_ascii=False))
        for (book, chapter), verses in chapters.items():
            # Strong's numbers (<G5547>) that some modules carry in their plain text, and spacing.
            clean = [re.sub(r"\s+", " ", re.sub(r"\s*<[GH]\d+>", "", v)).strip() for v in verses]
            zf.writestr(f"{book}-{chapter}.json", json.dumps(clean, ensure_ascii=False))
    listing.append({"abbreviation": abbreviation, "name": name, "language": language, "size": os.path.getsize(archive)})
    print(f"make-translations.sh: {archive}: {len(chapters)} chapters, {sum(map(len, chapters.values()))} verses")

with open(f"{out}/list.json", "w", encoding="utf-8") as f:
    json.dump(listing, f, ensure_ascii=False, indent=1)
PY
